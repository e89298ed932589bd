#!/usr/bin/env bash
# Android build steps Maven has no plugin for: unpack the AARs, run aapt once, put AAR classes on a class path.
set -euo pipefail
step=$1; base=$2; target=$base/target
case $step in
resources)
  for scope in main test; do
    for aar in "$target"/aar-files/$scope/*.aar; do
      [ -e "$aar" ] || continue
      dest=$target/aars/$scope/$(basename "$aar" .aar)
      [ -d "$dest" ] || { mkdir -p "$dest"; unzip -q -o "$aar" -d "$dest"; }
    done
  done
  res=(); pkgs=""
  for dir in $(ls -d "$target"/aars/main/*/ | sort); do
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    pkgs+=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1):
  done
  assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
  mkdir -p "$target/generated-sources/r"
  aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
    -I /usr/share/android-framework-res/framework-res.apk -S "$base/src/main/res" "${res[@]}" "${assets[@]}" \
    --extra-packages "$pkgs" -J "$target/generated-sources/r" -F "$target/resources.ap_"
  ;;
classes)
  scope=$3; out=$4; mkdir -p "$out"
  for dir in "$target"/aars/$scope/*/; do
    for jar in "$dir"classes.jar "$dir"libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$out"; fi
    done
  done
  ;;
esac
