#!/usr/bin/env bash
# Build step, run by Maven at generate-sources after the AARs are copied to target/aars and jetified:
# puts each AAR's classes on javac's and Robolectric's classpath, runs Debian's aapt over the app's and the AARs'
# resources (the R classes and the resources .ap_), writes Robolectric's test config and builds the JNI library.
set -euo pipefail
T=target
rm -rf $T/aar $T/generated-sources/r
mkdir -p $T/aar $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
res=() pkgs=(com.evmetix.library_cartomaptool)
for aar in $T/aars/*/*.aar; do
    d=$T/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    out=$T/classes
    [ "$(basename "$(dirname "$aar")")" = test ] && out=$T/test-classes
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d "$out"; fi
    done
    [ "$out" = $T/classes ] && [ -d "$d/res" ] || continue
    # Rewrite what Debian's aapt (API 29) rejects: qualifiers -v30 and up, <id> tags, format on android: attrs,
    # macros, fractions, ids declared only by @+id, and core's android:lStar.
    find "$d/res" -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])' -exec rm -rf {} +
    macros=$(cat "$d"/res/values*/*.xml 2>/dev/null | perl -0ne 'print "$1\t$2\n" while /<macro name="([^"]+)">([^<]*)<\/macro>/g')
    find "$d/res" -name '*.xml' -print0 | MACROS="$macros" xargs -0 perl -0pi -e '
        BEGIN { %m = map { split /\t/ } split /\n/, $ENV{MACROS} }
        s/<macro name="[^"]*">[^<]*<\/macro>\s*//g;
        1 while s/\@macro\/([\w.]+)/$m{$1}/g;
        s/<id name="/<item type="id" name="/g;
        s/(<attr name="android:\w+")\s+format="[^"]*"/$1/g;
        s/(<attr format="[^"]*"\s+)(name="android:)/$2/g;
        s/<attr name="android:lStar"\s*\/>//g;
        s/<dimen name="([^"]+)">(-?[\d.]+%p?)<\/dimen>/<item name="$1" type="dimen" format="fraction">$2<\/item>/g;'
    ids=$( (grep -rhoP '@\+id/\K\w+' "$d/res" || true) | sort -u | sed 's/.*/<item type="id" name="&"\/>/')
    mkdir -p "$d/res/values"
    echo "<resources>$ids</resources>" > "$d/res/values/zz_declared_ids.xml"
    res+=(-S "$d/res")
    if [ -s "$d/R.txt" ]; then pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"); fi
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" "${assets[@]}" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J $T/generated-sources/r -F $T/resources.ap_
# core reads ColorStateListItem_android_lStar at run time; aapt 29 has no such attribute.
find $T/generated-sources/r -name R.java -exec perl -pi -e \
    's/^(\s*public static (final )?int ColorStateListItem_lStar\s*=\s*(\w+);)/$1 public static final int ColorStateListItem_android_lStar=$3;/' {} +
top=$(pwd)
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$top/$T/resources.ap_
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_assets=$top/src/main/assets
android_custom_package=com.selsanex.ephoto
EOF
sh src/main/jni/build.sh $T/jni
