#!/usr/bin/env bash
# Android resource + AAR step for a Maven-only build (run by exec-maven-plugin in generate-sources).
#   android-res.sh <project.basedir> <project.build.directory>
# Inputs : <build>/aar/*.aar       (compile/runtime-scope AARs, copied by maven-dependency-plugin)
#          <build>/aar-test/*.aar  (test-only AARs, e.g. androidx.test:monitor, androidx.test:core)
#          <basedir>/src/main/{AndroidManifest.xml,res,assets}
# Outputs: <build>/classes/        classes.jar (+ libs/*.jar) of every compile AAR, unpacked
#          <build>/test-classes/   classes.jar of every test-only AAR, unpacked
#          <build>/generated-sources/aapt/**/R.java   app R + one R per library package (final ids)
#          <build>/aapt/resources.ap_                 compiled resources (arsc + binary xml + assets)
#          <build>/test-classes/com/android/tools/test_config.properties   read by Robolectric
# Needs  : apt-get install aapt android-framework-res ; JDK (jar) ; perl
set -euo pipefail
BASE=$(cd "$1" && pwd); OUT=$(mkdir -p "$2" && cd "$2" && pwd)
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
APP_PACKAGE=${APP_PACKAGE:-$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -1)}
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW not found: apt-get install android-framework-res" >&2; exit 1; }

EXP=$OUT/aar-exploded; GEN=$OUT/generated-sources/aapt; AP=$OUT/aapt
rm -rf "$EXP" "$GEN" "$AP"; mkdir -p "$EXP" "$GEN" "$AP" "$OUT/classes" "$OUT/test-classes/com/android/tools"

unpack_into() { (cd "$2" && jar xf "$1"); }   # <zip> <dir>

# AARs are built by AGP with aapt2 against a newer platform. Rewrite what aapt 1 (platform 29) rejects.
# Only library copies under target/ are touched, never src/main/res.
inline_macros() { # <res dir>
  local tsv; tsv=$(mktemp)
  find "$1" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -0ne \
    'while (/<macro name="([^"]+)">([^<]*)<\/macro>/g) { my ($k,$v)=($1,$2); $v =~ s/^\s+|\s+$//g; print "$k\t$v\n" }' > "$tsv"
  if [ -s "$tsv" ]; then
    find "$1" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e 's/<macro name="[^"]+">[^<]*<\/macro>\s*//g'
    find "$1" -name '*.xml' -print0 | xargs -0 -r grep -lZ '@macro/' | MACROS=$tsv xargs -0 -r perl -pi -e '
      BEGIN { open my $f, "<", $ENV{MACROS} or die; while (<$f>) { chomp; my ($k,$v) = split /\t/, $_, 2; $m{$k} = $v }
              for (1..5) { for my $k (keys %m) { $m{$k} =~ s/\@macro\/([\w.]+)/exists $m{$1} ? $m{$1} : "\@macro\/$1"/ge } } }
      s/\@macro\/([\w.]+)/exists $m{$1} ? $m{$1} : die("unknown macro $1")/ge;'
  fi
  rm -f "$tsv"
}

sanitize_res() {
  local r=$1
  # 1. resource dirs qualified for API 30+ (-v30, -v31, ... e.g. dynamic colours, @android:color/system_*)
  find "$r" -mindepth 1 -maxdepth 1 -type d -regex '.*-v[3-9][0-9]\(-.*\)?$' -exec rm -rf {} +
  # 2. <macro> (aapt2 only, material >= 1.7): inline the values, drop the definitions
  inline_macros "$r"
  find "$r" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
    # 3. short-form <id name="x"/> -> <item type="id" name="x"/>
    s/<id(\s+name="[^"]*")\s*\/>/<item type="id"$1\/>/g;
    # 4. android:lStar (API 31, core >= 1.7) inside declare-styleable -> local attr "android_lStar":
    #    keeps the R.styleable.ColorStateListItem_android_lStar field that library code reads
    s/<attr\s+name="android:lStar"\s*\/>/<attr name="android_lStar" format="float"\/>/g;
    # 5. re-declared format of a framework attr inside declare-styleable is an error for aapt 1
    s/<attr\s+format="[^"]*"\s+name="(android:[^"]*)"/<attr name="$1"/g;
    s/<attr\s+name="(android:[^"]*)"\s+format="[^"]*"/<attr name="$1"/g;
    # 6. fractions in <dimen> (material >= 1.6) -> <item type="dimen" format="fraction">
    s/<dimen name="([^"]+)">(\s*-?[0-9.]+%p?\s*)<\/dimen>/<item name="$1" type="dimen" format="fraction">$2<\/item>/g;'
  find "$r" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r perl -pi -e '
    # 7. forward references "@id/x" (aapt2 collects ids first) -> "@+id/x"
    s/"\@id\//"\@+id\//g;
    # 8. android:lStar="..." attributes (API 31) in color state lists
    s/\sandroid:lStar="[^"]*"//g;'
}

res_args=(); pkgs=()
# Resource priority: earlier -S wins. The app's res comes first (it can override library values);
# libraries follow alphabetically (the tested sets have no resource defined by two libraries).
for aar in $(ls "$OUT"/aar/*.aar 2>/dev/null | sort); do
  name=$(basename "$aar" .aar)
  d=$EXP/$name; mkdir -p "$d"; unpack_into "$aar" "$d"
  [ -f "$d/classes.jar" ] && unpack_into "$d/classes.jar" "$OUT/classes"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unpack_into "$j" "$OUT/classes"; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    sanitize_res "$d/res"
    res_args+=(-S "$d/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && pkgs+=("$pkg")
  fi
done
rm -f "$OUT/classes/META-INF/MANIFEST.MF"
for aar in "$OUT"/aar-test/*.aar; do
  [ -f "$aar" ] || continue
  d=$EXP/test-$(basename "$aar" .aar); mkdir -p "$d"; unpack_into "$aar" "$d"
  [ -f "$d/classes.jar" ] && unpack_into "$d/classes.jar" "$OUT/test-classes"
done
rm -f "$OUT/test-classes/META-INF/MANIFEST.MF"

extra=$(printf '%s\n' ${EXTRA_APP_PACKAGES:-com.miningtaxi.user} "${pkgs[@]}" | grep -v -x -F "$APP_PACKAGE" | sort -u | paste -sd: -)
assets_args=(); [ -d "$BASE/src/main/assets" ] && assets_args=(-A "$BASE/src/main/assets")
set -x
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FW" \
  -S "$BASE/src/main/res" "${res_args[@]}" \
  "${assets_args[@]}" \
  --custom-package "$APP_PACKAGE" \
  --extra-packages "$extra" \
  -J "$GEN" \
  -F "$AP/resources.ap_"
{ set +x; } 2>/dev/null

# Robolectric (binary resources mode) reads this instead of what AGP would write.
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$AP/resources.ap_
android_custom_package=$APP_PACKAGE
PROPS
echo "android-res: $(ls "$OUT"/aar/*.aar | wc -l) AARs, $(find "$GEN" -name R.java | wc -l) R.java files, $(stat -c %s "$AP/resources.ap_") bytes resources.ap_"
