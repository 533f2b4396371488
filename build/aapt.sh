#!/usr/bin/env bash
# Run by Maven before compiling. Puts the classes of the AARs that Maven copied into target/aar on the class
# path (the test-only androidx.test ones into target/test-classes), links the app's resources with theirs by
# Debian's aapt into target/app.apk, compiles the libraries' R classes (the app keeps its committed R.java) and
# tells Robolectric where the manifest and the resources are.
set -eo pipefail
cd "$(dirname "$0")/.."
t=$PWD/target
F=/usr/share/android-framework-res/framework-res.apk
mkdir -p $t/classes/com/android/tools $t/test-classes $t/gen $t/lstar/res/values
res=() pkgs=()
for a in $t/aar/*.aar; do
  d=${a%.aar}; out=$t/classes
  case ${d##*/} in monitor-*|espresso-*) out=$t/test-classes;; esac
  unzip -qo $a -d $d
  unzip -qo $d/classes.jar -d $out
  [ -s $d/R.txt ] && pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml))
  [ -d $d/res ] || continue
  # aapt v1 reads no short <id name=".."/> items
  find $d/res -path '*/values*' -name '*.xml' -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
  res+=(-S $d/res)
done
# Debian's framework is API 29: a package "android" holding only attr lStar (API 31, at its real id) for core
echo '<manifest package="android"/>' > $t/lstar/AndroidManifest.xml
echo '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>' \
  > $t/lstar/res/values/lstar.xml
aapt package -f -x -M $t/lstar/AndroidManifest.xml -S $t/lstar/res -I $F -F $t/lstar.apk
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I $F -I $t/lstar.apk -J $t/gen --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $t/app.apk 2>&1 \
  | { grep -v '^ResourceType W' || true; }  # the framework's attrs end before lStar's id
rm -rf $t/gen/com/valtavo
javac -nowarn -d $t/classes $(find $t/gen -name R.java)
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.valtavo.spicy\n' \
  $PWD/src/main/AndroidManifest.xml $t/app.apk > $t/classes/com/android/tools/test_config.properties
