#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that Maven copied to target/aars,
# puts their classes on the class path, links src/main/res with their res/ through Debian's aapt
# (against framework-res.apk) and writes the R classes, the resource apk and the
# com/android/tools/test_config.properties that Robolectric reads.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
t=$1
framework=/usr/share/android-framework-res/framework-res.apk
test_only=" monitor espresso-idling-resource "
rm -rf "$t/aar" "$t/generated-sources/r" "$t/aar-ids"
mkdir -p "$t/aar" "$t/classes" "$t/test-aar-classes" "$t/generated-sources/r" "$t/aar-ids/values" \
  "$t/res-config/com/android/tools"
res_args=()
packages=()
ids=""
for aar in "$t"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$t/aar/$name"
  unzip -q -o "$aar" -d "$dir"
  dest="$t/classes"
  [[ "$test_only" == *" $name "* ]] && dest="$t/test-aar-classes"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$dest" -x 'META-INF/MANIFEST.MF'
  [[ "$test_only" == *" $name "* ]] && continue
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    values="$dir/res/values/values.xml"
    # aapt v1 fixes: no format on framework attributes, no android:lStar, no <id> tags
    [ -f "$values" ] && sed -i -E \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"/>#<attr name="\1"/>#g' \
      -e 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#g' \
      -e 's#<id name="([^"]*)"/>#<item type="id" name="\1"/>#g' "$values"
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    [ -f "$dir/R.txt" ] && ids+=$(awk '$1=="int" && $2=="id" {print $3}' "$dir/R.txt")$'\n'
  fi
done
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  sort -u <<<"$ids" | sed '/^$/d; s#.*#  <item type="id" name="&"/>#'
  echo '</resources>'
} > "$t/aar-ids/values/ids.xml"
extra=$(IFS=:; echo "com.fennetix.elvilio.client.app:${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" -S "$t/aar-ids" "${res_args[@]}" \
  -I "$framework" -J "$t/generated-sources/r" --extra-packages "$extra" -F "$t/resources.apk"
cat > "$t/res-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.apk
android_custom_package=com.fennetix.elvilio.client
PROPS
