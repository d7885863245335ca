#!/usr/bin/env bash
# The resource build, run by Maven (pom.xml) in generate-sources after the AARs are copied to target/aar:
# unpacks each AAR, puts its classes in target/classes, compiles src/main/res with the AARs' resources
# into target/app.ap_ with Debian's aapt, writes the AARs' R classes and Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")"
T=target
G=$T/generated-sources/r
rm -rf $T/aar-x $G
mkdir -p $G $T/aar-x $T/classes $T/test-classes/com/android/tools
res=()
packages=()
for aar in $T/aar/*.aar; do
    d=$T/aar-x/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    [ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d $T/classes
    if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
        # aapt 1 takes no <id> tag in values
        grep -rl '<id ' "$d/res" | xargs -r sed -i 's/<id /<item type="id" /' || true
        res+=(-S "$d/res")
        p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")
        # androidx.recyclerview.R is committed
        [ "$p" = androidx.recyclerview ] || packages+=("$p")
    fi
done
aapt package -f -m -J $G -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" --auto-add-overlay \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -I /usr/share/android-framework-res/framework-res.apk -F $T/app.ap_
# The committed com.solvemex.solvemex.R is the one compiled
rm $G/com/solvemex/solvemex/R.java
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.solvemex.solvemex\n' \
    "$PWD/$T/app.ap_" "$PWD/src/main/AndroidManifest.xml" > $T/test-classes/com/android/tools/test_config.properties
