#!/usr/bin/env bash
# Unpacks the libraries' AARs (copied into target/ by Maven) and makes R and the resource apk with
# aapt: the app's res first, then each library's, with an R class for every library that has ids.
set -euo pipefail
cd "$(dirname "$0")/target"
rm -rf aar generated-sources/r test-libs
mkdir -p aar classes generated-sources/r test-libs test-classes/com/android/tools

res=()
packages=()
for f in aars/*.aar test-aars/*.aar; do
    name=$(basename "$f" .aar)
    unzip -qo "$f" -d "aar/$name"
    out=classes
    [[ $f == test-aars/* ]] && out=test-libs
    [ -f "aar/$name/classes.jar" ] && unzip -qo "aar/$name/classes.jar" -d "$out"
    [ -d "aar/$name/res" ] && res+=(-S "aar/$name/res")
    if [ -s "aar/$name/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "aar/$name/AndroidManifest.xml")")
    fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M ../src/main/AndroidManifest.xml \
    -S ../src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J generated-sources/r -F resources.apk \
    --extra-packages "$extra"

# Robolectric finds the app's resources and manifest through this file on the test classpath
cat > test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/resources.apk
android_merged_manifest=$PWD/../src/main/AndroidManifest.xml
android_custom_package=ie.obvotra.corriboil
PROPS
