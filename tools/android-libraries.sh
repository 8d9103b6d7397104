#!/usr/bin/env bash
# Run by the Maven build (generate-sources). Maven puts no AAR on a class path, so this unpacks
# the AARs that the build copied to TARGET/aars: their classes go to TARGET/classes (test-scope
# ones to TARGET/test-classes), and their res/ is linked with the app's by Debian's aapt into
# the resource APK and the R classes of the app and of every library package. Last, it writes the
# test config through which Robolectric finds the manifest and the resource APK.
set -euo pipefail
target=$(cd "$1" && pwd)
root=$(pwd)
framework=/usr/share/android-framework-res/framework-res.apk
package=com.galvino.luiscantero.disenodevigasaci318_19_lite

rm -rf "$target/aar" "$target/generated-sources/r"
mkdir -p "$target/aar" "$target/generated-sources/r" "$target/classes" "$target/test-classes/com/android/tools"
resources=(-S "$root/src/main/res")
packages=()
for scope in main test; do
    for aar in "$target/aars/$scope"/*.aar; do
        [ -e "$aar" ] || continue
        dir="$target/aar/$(basename "$aar" .aar)"
        unzip -q -o "$aar" -d "$dir"
        classes="$target/classes"
        [ "$scope" = test ] && classes="$target/test-classes"
        [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$classes"
        # support-compat's attributes are androidx.core's too: its classes are enough for GraphView.
        if [ "$scope" = main ] && [ -d "$dir/res" ] && [[ "$dir" != */support-compat-* ]]; then
            # aapt 1 reads <item type="id"/>, the same resource as the <id/> that some write.
            find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
            resources+=(-S "$dir/res")
            packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -n 1 | cut -d'"' -f2)")
        fi
    done
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" -I "$framework" \
    "${resources[@]}" --extra-packages "$extra" -J "$target/generated-sources/r" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=$package
PROPS
