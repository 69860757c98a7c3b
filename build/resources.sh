#!/bin/sh
# Android build steps that Maven has no plugin for, run in generate-sources:
# unpacks each AAR that pom.xml copied to target/aar, puts their classes in target/aar-classes (see pom.xml),
# and has Debian's aapt make R for the app and for every library package from src/main/res and the AARs' res,
# plus the resource package and test_config.properties that Robolectric reads.
set -e
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/aar-classes $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
for f in $T/aar/*.aar; do
  d=${f%.aar}
  if [ ! -d "$d" ]; then
    unzip -qo "$f" -d "$d"
    # Newer AARs write ids as <id name=".."/>, give android: attrs a format and refer to ids
    # before they are declared; aapt v1 takes none of these.
    [ -d "$d/res" ] && find "$d/res" -name '*.xml' -exec sed -i \
      -e 's/<id name=/<item type="id" name=/g' -e 's/<attr format="[a-z|]*" name="android:/<attr name="android:/g' \
      -e 's/"@id\//"@+id\//g' {} +
  fi
  # richeditor-android gives only its editor assets; its RichEditor class is replaced by stubs/android.
  [ "$(basename "$d")" = richeditor-android ] && continue
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/aar-classes -x 'META-INF/MANIFEST.MF'; done
done
for f in $T/test-aar/*.aar; do unzip -p "$f" classes.jar > $T/test-aar/classes.jar && unzip -qo $T/test-aar/classes.jar -d $T/test-classes -x 'META-INF/*'; done
packages=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $T/aar/*/AndroidManifest.xml | sort -u | paste -sd: -)
res=$(for d in $T/aar/*/res; do printf ' -S %s' "$d"; done)
assets=$(for d in $T/aar/*/assets; do printf ' -A %s' "$d"; done)
# Ids are not constants, so no class inlines one that a later resource change moves.
aapt package -f -m --auto-add-overlay --no-version-vectors --non-constant-id \
  -M src/main/AndroidManifest.xml -S src/main/res $res -A src/main/assets $assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r --extra-packages "$packages" -F $T/resources.ap_
# R goes on the class path compiled, ahead of the sources that read it.
javac -nowarn -d $T/aar-classes $(find $T/generated-sources/r -name R.java)
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.welvivio.myblog
PROPS
