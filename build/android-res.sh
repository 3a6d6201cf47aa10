#!/bin/bash
# Builds the Android resources with Debian's aapt2 against framework-res.apk: unpacks each AAR's classes.jar into
# target/classes, links app + library res into target/resources.ap_ and writes the R classes.
set -euo pipefail
B=$(cd "${1:-.}" && pwd); T=$B/target
FW=${2:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt2 >/dev/null && [ -f $FW ] || { echo "need: apt-get install aapt android-framework-res" >&2; exit 1; }
rm -rf $T/aar-x $T/res-flat $T/generated-sources/r
mkdir -p $T/aar-x $T/res-flat $T/generated-sources/r $T/classes $T/test-classes
links=(); pkgs=()
for a in $T/aar/*.aar; do
  n=$(basename $a .aar); x=$T/aar-x/$n
  unzip -qo $a 'classes.jar' 'res/*' 'AndroidManifest.xml' -d $x 2>/dev/null || [ $? -eq 11 ]  # 11 = a pattern matched nothing
  if [ -f $x/classes.jar ]; then unzip -qo $x/classes.jar -d $T/classes; fi
  if [ -d $x/res ]; then   # only AARs with res/ have (and use) an R class
    aapt2 compile --dir $x/res -o $T/res-flat/$n.zip; links+=(-R $T/res-flat/$n.zip)
    pkgs+=($(tr '\n' ' ' < $x/AndroidManifest.xml | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p'))
  fi
done
for a in $T/aar-test/*.aar; do
  [ -f "$a" ] || continue
  unzip -qo $a classes.jar -d $T/aar-x/test-$(basename $a .aar)
  unzip -qo $T/aar-x/test-$(basename $a .aar)/classes.jar -d $T/test-classes
done
aapt2 compile --dir $B/src/main/res -o $T/res-flat/app.zip
aapt2 link --auto-add-overlay -I $FW --manifest $B/src/main/AndroidManifest.xml \
  "${links[@]}" -R $T/res-flat/app.zip $([ -d $B/src/main/assets ] && echo -A $B/src/main/assets) \
  --java $T/generated-sources/r --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -o $T/resources.ap_
# Non-ASCII asset names get the zip UTF-8 flag, which aapt2 leaves out and Robolectric needs to find them.
python3 - $T/resources.ap_ <<'PY'
import os, sys, zipfile
ap = sys.argv[1]; tmp = ap + '.tmp'
with zipfile.ZipFile(ap) as src, zipfile.ZipFile(tmp, 'w') as out:
    for info in src.infolist():
        data = src.read(info)
        if not info.flag_bits & 0x800 and not info.filename.isascii():
            info.filename = info.filename.encode('cp437').decode('utf-8')
        out.writestr(info, data)
os.replace(tmp, ap)
PY
# Flyco's dimen ids are the source class com/flyco/tablayout/R$dimen.java: its R is kept without a dimen class.
F=$T/generated-sources/r/com/flyco/tablayout/R.java
[ -f $F ] && perl -0pi -e 's/  public static final class dimen \{.*?\n  \}\n//s' $F
(IFS=:; echo "${pkgs[*]}") > $T/aar-pkgs.txt
echo "android-res: ${#pkgs[@]} AAR packages, $(find $T/generated-sources/r -name R.java | wc -l) R.java"
