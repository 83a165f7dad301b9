#!/usr/bin/env bash
# Called by the build (pom.xml, generate-sources) with the build directory. Unpacks the AARs that
# Maven copied to <target>/aar, puts their classes on the class path (androidx.test's, which only
# Robolectric brings, on the test class path), and runs Debian's aapt on the app's manifest, res/
# and assets/ with every AAR's res/: R for the app and each library package, and the binary
# resources that Robolectric loads through com/android/tools/test_config.properties.
set -euo pipefail
target=$1
main=$PWD/src/main
gen=$target/generated-sources/r
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$gen"
res_args=()
packages=()
for aar in "$target"/aar/*.aar; do
  dir=${aar%.aar}
  [ -d "$dir" ] || { mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"; }
  out=$target/classes
  case $(basename "$dir") in androidx.test.*) out=$target/test-classes ;; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    # unzip's 11: the jar holds nothing but META-INF
    [ ! -f "$jar" ] || unzip -qqo "$jar" -d "$out" -x 'META-INF/*' || [ $? -eq 11 ]
  done
  if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
assets=()
[ -d "$main/assets" ] && assets=(-A "$main/assets")
aapt package -f -m --auto-add-overlay -M "$main/AndroidManifest.xml" -S "$main/res" "${res_args[@]}" \
  "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk -J "$gen" \
  -F "$target/resources.ap_" --extra-packages "$(IFS=:; echo "${packages[*]}")"
# The project has its own com.elsatix.carunion.Manifest: only aapt's R classes are compiled.
rm -f "$gen/com/elsatix/carunion/Manifest.java"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$main/AndroidManifest.xml
android_custom_package=com.elsatix.carunion
PROPS
