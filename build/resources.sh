#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AndroidX/library AARs onto the
# class path and runs aapt over the app's and the libraries' resources, making the R classes,
# the resource apk and the config from which Robolectric reads them.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" "$T/generated-sources/aapt"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/aapt" "$T/android"
res_args=(-S src/main/res)
packages=(com.talderix.apppublicmodule)
IFS=: read -ra aars < "$T/aars.txt" || true
for aar in "${aars[@]}"; do
  [ -f "$aar" ] || continue
  dir="$T/aar/$(basename "$aar" .aar)"
  unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qq -o "$dir/classes.jar" -d "$T/classes" -x 'META-INF/*' > /dev/null 2>&1
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qq -o "$jar" -d "$T/classes" -x 'META-INF/*' > /dev/null 2>&1; done
  if [ -d "$dir/res" ]; then
    # aapt v1 does not read AAPT2's short <id name="x"/> form
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
    # nor a format given again to a framework attribute, nor a layout's @id/ to an id declared later
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
    find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i -E 's#="@id/#="@+id/#g' {} +
    res_args+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
  fi
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  "${res_args[@]}" "${assets[@]}" -J "$T/generated-sources/aapt" --extra-packages "$extra" -F "$T/android/resources.ap_"
R="$T/generated-sources/aapt/com/talderix/apppublicmodule"
sed 's/public final class R /public final class R2 /;s/private R()/private R2()/' "$R/R.java" > "$R/R2.java"
root=$(pwd)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$root/$T/android/resources.ap_
android_custom_package=com.talderix.swtchat
PROPS
