#!/bin/sh
# Android resource step of the Maven build (no Android SDK; Debian's aapt).
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin has
# copied every AAR dependency to <build dir>/aar-files/:
#   1. unpack each AAR and extract its classes into <build dir>/classes
#   2. aapt: R.java for the app and every AAR package, and the resource package resources.ap_
#   3. write Robolectric's com/android/tools/test_config.properties
# usage: android-res.sh <basedir> <build dir> <app package>
set -eu
BASE=$1; TARGET=$2; PKG=$3
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
JAR=${JAVA_HOME:+$JAVA_HOME/bin/}jar
MANIFEST=$BASE/src/main/AndroidManifest.xml
RJAVA=$TARGET/generated-sources/r

rm -rf "$TARGET/aar" "$RJAVA"
mkdir -p "$TARGET/aar" "$TARGET/classes" "$RJAVA" "$TARGET/test-classes/com/android/tools"

# the app's res first: the first -S wins over the library ones
set -- -S "$BASE/src/main/res"
EXTRA=""
for f in "$TARGET"/aar-files/*.aar; do
  d=$TARGET/aar/$(basename "$f" .aar)
  mkdir -p "$d"
  (cd "$d" && "$JAR" xf "$f")
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then (cd "$TARGET/classes" && "$JAR" xf "$j"); fi
  done
  if [ -d "$d/res" ]; then
    # aapt 1 does not know the <id name="..."/> shorthand
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
    set -- "$@" -S "$d/res"
  fi
  if [ -s "$d/R.txt" ]; then
    EXTRA=$EXTRA:$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  fi
done

aapt package -f -m --auto-add-overlay -M "$MANIFEST" -I "$FRAMEWORK_RES" "$@" \
  --extra-packages "${EXTRA#:}" -J "$RJAVA" -F "$TARGET/resources.ap_"

# copy-dependencies refills this on every build; deleting it keeps stale AAR versions out
rm -rf "$TARGET/aar-files"

cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$TARGET/resources.ap_
android_custom_package=$PKG
PROPS
