#!/usr/bin/env bash
# Puts each AAR's classes on the class path (main AARs into target/classes, test-only ones into
# target/test-classes) and links the app's resources with theirs into R and target/resources.ap_.
set -e
cd "$(dirname "$0")/.."
t=target; mkdir -p $t/classes $t/test-classes $t/generated-sources/r $t/aar-res
res=(); pkgs=com.app.jpush
for aar in $t/aars/main/*.aar $t/aars/test/*.aar; do
  n=$(basename "$aar" .aar)
  case "$aar" in */test/*) [ -e "$t/aars/main/$n.aar" ] && continue; out=$t/test-classes;; *) out=$t/classes;; esac
  d=$t/aar-res/$n; rm -rf "$d"; unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && { unzip -qo "$j" -x 'META-INF/*' -d "$out" || [ $? = 11 ]; }; done
  if [ "$out" = $t/classes ] && [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
    res+=(-S "$d/res"); pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
  --extra-packages "$pkgs" -F $t/resources.ap_
mkdir -p $t/test-classes/com/android/tools
cat > $t/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.app.wanzheqiuji
P
