#!/usr/bin/env bash
# Run by Maven in generate-sources. Unpacks the classes of the AARs that maven-dependency-plugin
# copied, links src/main/res with the AARs' res through aapt2 (ids pinned to the committed R.java),
# writes the R classes of the library packages and Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")"
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes/com/android/tools $T/aapt $T/generated-sources/r

unpack() { # aar, class folder
    local tmp=$T/aapt/x
    rm -rf $tmp && mkdir -p $tmp && unzip -qo "$1" -d $tmp
    for jar in $tmp/classes.jar $tmp/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
    done
    if [ -d $tmp/res ] && [ -n "$(ls -A $tmp/res)" ]; then
        local name; name=$(basename "$1" .aar)
        aapt2 compile --dir $tmp/res -o $T/aapt/$name.zip
        LIBS+=(-R $T/aapt/$name.zip)
        [ -f $tmp/R.txt ] && PACKAGES+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $tmp/AndroidManifest.xml)")
    fi
    return 0
}

LIBS=() PACKAGES=()
for aar in $T/aar/main/*.aar; do unpack "$aar" $T/classes; done
for aar in $T/aar/test/*.aar; do [ -f "$aar" ] && unpack "$aar" $T/test-classes; done

# One stable id a field of R.java: "com.alnovan.cn:style/AppTheme.Launcher = 0x7f100009".
awk '/static final class/ { type = $5 }
     /public static int/ { name = $4; if (type == "style") gsub("_", ".", name)
                           printf "com.alnovan.cn:%s/%s = 0x%08x\n", type, name, $6 }' \
    src/main/java/com/alnovan/cn/R.java > $T/aapt/stable-ids.txt

aapt2 compile --dir src/main/res -o $T/aapt/app.zip
aapt2 link -o $T/resources.ap_ -I $FRAMEWORK --manifest src/main/AndroidManifest.xml \
    --java $T/generated-sources/r --auto-add-overlay --stable-ids $T/aapt/stable-ids.txt \
    --extra-packages "$(IFS=:; echo "${PACKAGES[*]}")" "${LIBS[@]}" $T/aapt/app.zip
# The committed R.java stays the app's R.
rm -f $T/generated-sources/r/com/alnovan/cn/R.java

cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.alnovan.cn
EOF
