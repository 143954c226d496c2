#!/usr/bin/env bash
# Puts the AARs' classes on the class paths and makes R and the binary resource package with aapt.
# Usage: aar.sh <build dir>   (run by Maven in generate-sources)
set -euo pipefail
out=$1
base=$(cd "$(dirname "$0")/.." && pwd)
unpack() { # aar -> unpacked folder
    local dir=$out/aar-unpacked/$(basename "$1" .aar)
    [ -d "$dir" ] || { mkdir -p "$dir"; unzip -q -o "$1" -d "$dir"; }
    echo "$dir"
}
merge() { # unpacked folder, class folder
    mkdir -p "$2"
    for jar in "$1"/classes.jar "$1"/libs/*.jar; do
        # exit 11: the jar has no META-INF to leave out
        [ ! -f "$jar" ] || unzip -q -o "$jar" -d "$2" -x 'META-INF/*' || [ $? -eq 11 ]
    done
    return 0
}
res=() pkgs=()
for aar in "$out"/aars/main/*.aar; do
    dir=$(unpack "$aar")
    merge "$dir" "$out/classes"
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
for aar in "$out"/aars/test/*.aar; do
    [ -f "$out/aars/main/$(basename "$aar")" ] || merge "$(unpack "$aar")" "$out/test-classes"
done
mkdir -p "$out/generated-sources/r"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
    -I /usr/share/android-framework-res/framework-res.apk -S "$base/src/main/res" "${res[@]}" \
    ${extra:+--extra-packages "$extra"} -J "$out/generated-sources/r" -F "$out/resources.ap_"
