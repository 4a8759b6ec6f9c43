#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aar: their classes.jar and libs/*.jar
# go into target/classes (on the compile and test class path), then aapt makes R for the app's own
# packages and every AAR's package, and the resource apk Robolectric reads.
set -euo pipefail
framework=$1
base=$(cd "$(dirname "$0")/.." && pwd)
t=$base/target
mkdir -p "$t/classes" "$t/aar-x" "$t/generated-sources/r"
res_args=()
packages="ru.rambler.kassacharlye:ru.rambler.buyticket:ru.rambler.popcorn.sdk:ru.rambler.kassa.sdk:ru.rambler.id:ru.rambler.kinoteatr_auth"
for aar in "$t"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$t/aar-x/$name
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$t/classes" -x 'META-INF/*' || [ $? -eq 11 ]; fi
    done
    touch "$dir"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  case ":$packages:" in *":$pkg:"*) ;; *) [ -n "$pkg" ] && packages="$packages:$pkg" ;; esac
done
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  -S "$base/src/main/res" "${res_args[@]}" "${assets[@]}" \
  -J "$t/generated-sources/r" --extra-packages "$packages" \
  -F "$t/resources.ap_"
