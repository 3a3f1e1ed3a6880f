#!/bin/bash
# Run by Maven in generate-sources (exec-maven-plugin, see pom.xml), in the module directory, after
# maven-dependency-plugin copied every AAR dependency (transitive ones too) to target/aar.
#  1. target/src = src/main/java less the paths in exclude.txt (the pom compiles target/src)
#  2. AAR classes.jar and libs/*.jar -> target/classes (so on every class path); res/ -> target/aarx
#  3. aapt v1 links src/main/res + all AAR res against API 29 framework-res -> target/resources.ap_
#     (Robolectric reads it, see src/test/resources/com/android/tools/test_config.properties);
#     R for the app package, and an R for every AAR package whose nested classes extend the app's.
set -euo pipefail
T=target APP=com.app.AdTranquilityPro FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f $FW ] || { echo "no aapt or $FW: run ./setup.sh as root" >&2; exit 1; }
rm -rf $T/src $T/aarx $T/gen $T/classes && mkdir -p $T/src $T/aarx $T/gen $T/classes/META-INF
tar -C src/main/java --exclude-from=exclude.txt -cf - . | tar -C $T/src -xf -
# stubs/: stand-ins for outside code that can't be had here (README), compiled and linked with the app
cp -r stubs/java/. $T/src/
S=(-S stubs/res) P=(de.blinkt.openvpn)
for a in $T/aar/*.aar; do
  n=$(basename $a .aar) && d=$T/aarx/$n
  unzip -qo $a classes.jar 'libs/*.jar' 'res/*' AndroidManifest.xml -d $d 2>/dev/null || [ $? = 11 ]
  for j in $d/classes.jar $d/libs/*.jar; do
    [ -f $j ] || continue
    unzip -qo $j -d $T/classes -x 'META-INF/*.kotlin_module' >/dev/null 2>&1 || [ $? = 11 ]
    # Kotlin finds top-level functions through META-INF/*.kotlin_module: keep each, under a unique name
    for m in $(unzip -Z1 $j 'META-INF/*.kotlin_module' 2>/dev/null); do unzip -p $j $m > $T/classes/META-INF/$n-${m#META-INF/}; done
  done
  [ -d $d/res ] && S+=(-S $d/res)
  P+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1))
done
# AAR res is written for aapt2 and API 30+. For aapt v1 against API 29: drop -v30..-v39 folders;
# drop android:lStar (API 31) from androidx.core's ColorStateListItem (R alias below);
# <id> -> <item type="id">; no format= on android: attrs; % dimens as fraction items; @+id for forward ids
find $T/aarx -path '*/res/*-v3[0-9]' -prune -exec rm -rf {} +
find $T/aarx -path '*/res/values*' -name '*.xml' -exec sed -i -E '/<attr name="android:lStar"\/>/d;
  s/<id name=/<item type="id" name=/g; s/(<attr) format="[^"]*"( name="android:)/\1\2/g;
  s/<dimen name="([^"]*)">([0-9.]+%)<\/dimen>/<item type="dimen" format="fraction" name="\1">\2<\/item>/g' {} +
find $T/aarx -path '*/res/*' ! -path '*/res/values*' -name '*.xml' -exec sed -i 's|"@id/|"@+id/|g' {} +
A=(); [ -d src/main/assets ] && A=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" "${A[@]}" \
  -I $FW -J $T/gen -F $T/resources.ap_
R=$T/gen/${APP//.//}/R.java
# nested R classes made non-final so library R classes can extend them; core's android:lStar index
# aliased to its app:lStar twin (core falls back to app:lStar below API 31 anyway)
sed -i -E 's/public static final class/public static class/;
  s/^( *)public static final int ColorStateListItem_lStar = ([0-9]+);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/' $R
for p in $(printf '%s\n' "${P[@]}" | sort -u); do
  mkdir -p $T/gen/${p//.//}
  { echo "package $p; public final class R {"
    sed -n "s/^ *public static class \([a-z]*\) {.*/public static class \1 extends $APP.R.\1 {}/p" $R
    echo "}"; } > $T/gen/${p//.//}/R.java
done
# BuildConfig: SKIP_ONBOARDING is a build setting (mvn -Dskip.onboarding=true), false unless set
echo "package $APP; public final class BuildConfig { public static final boolean SKIP_ONBOARDING = ${SKIP_ONBOARDING:-false}; }" > $T/gen/${APP//.//}/BuildConfig.java
javac -nowarn -d $T/classes $(find $T/gen -name R.java -o -name BuildConfig.java)
