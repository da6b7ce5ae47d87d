#!/bin/sh
# Android resources with Debian's aapt (v1): R.java for the app, for every other R package the
# code imports and for every AAR package, one resource apk for Robolectric's binary resource mode,
# and test_config.properties.
# Usage: res.sh <test class path> <variant>   (called by exec-maven-plugin in generate-sources)
set -eu
T=target; FW=/usr/share/android-framework-res/framework-res.apk
# R packages the app's code imports besides its own (all made from the one src/main/res)
# (com.bumptech.glide: its jar on Maven Central carries no R, yet its ViewTarget reads R.id)
EXTRA=cn.com.elrotor.composebase:cn.com.elrotor.mobile.base:cn.com.elrotor.mobile.common:cn.com.elrotor.loginutil:cn.com.elrotor.mobile.xhnmedia:cn.com.elrotor.mobile.xhnmessage:cn.com.elrotor.mobile.xhnnews:com.evnedor.wxhn.newslist:com.evnedor.wxhn.gaodemap:com.bumptech.glide
A=""; [ -d src/main/assets ] && A="-A src/main/assets"
# the variant's resources (src/<variant>/res), as a product flavour's, win over src/main/res
V=""; [ -d "src/${2:-}/res" ] && V="-S src/$2/res"
rm -rf $T/aar $T/generated-sources/r; mkdir -p $T/aar $T/generated-sources/r $T/test-classes/com/android/tools
S=""; P=""
for jar in $(echo "$1" | tr ':' ' '); do
  aar="${jar%.jar}.aar"; [ -f "$aar" ] || continue
  # the old support library (ARouter's) clashes with androidx's resources; its code needs none
  case "$jar" in */com/android/support/*|*/android/arch/*) continue;; esac
  d=$T/aar/$(basename "${jar%.jar}")
  unzip -q -o "$aar" 'res/*' AndroidManifest.xml R.txt -d "$d" 2>/dev/null || true
  [ -s "$d/R.txt" ] && P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  [ -d "$d/res" ] && [ -n "$(ls "$d/res")" ] || continue
  # aapt v1 knows <item type="id">, not aapt2's <id> tag
  find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name="\([^"]*\)"\/>/<item name="\1" type="id"\/>/g' {} +
  # android:lStar (API 31) is unknown to the API-29 framework-res.apk: drop it from styleables
  find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i '/<attr name="android:lStar"\/>/d' {} +
  S="$S -S $d/res"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FW $V -S src/main/res $S \
  $A --extra-packages "$EXTRA$P" -J $T/generated-sources/r -F $T/resources.ap_
# library code still reads R.styleable.ColorStateListItem_android_lStar: alias it to the app-local lStar
find $T/generated-sources/r -name R.java -exec sed -i 's/^\( *public static final int ColorStateListItem_\)lStar = \([0-9]*\);/&\n\1android_lStar = \2;/' {} +
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.hdfb.moment
PROPS
