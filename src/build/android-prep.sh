#!/usr/bin/env bash
# Build step run by Maven (antrun, generate-sources): the parts of an Android build that Maven lacks.
#  1. jetifies the AARs built on the old support library, unpacks every AAR and merges its classes
#     into target/classes (the one folder on every class path);
#  2. links src/main/res with the AARs' resources through Debian's aapt 1 into target/resources.ap_
#     (the resources apk Robolectric loads) and the R classes;
#  3. lays out target/src-main: src/main/java and the library stand-ins in stubs/, less the files
#     listed in src/build/excluded.txt (the files not yet in the build; the README says why).
# args: <basedir> <builddir>
set -euo pipefail
base=$1; out=$2
framework=/usr/share/android-framework-res/framework-res.apk
aars=()
for f in "$out/aar-main.classpath" "$out/aar-test.classpath"; do   # the trailing echo: last path has no newline
  [ -s "$f" ] && while IFS= read -r p; do [ -n "$p" ] && aars+=("$p"); done < <(tr ':' '\n' < "$f"; echo)
done
# AARs built on the support library (see the pom): rewritten to AndroidX by Jetifier
jetify=(koin-android-viewmodel koin-android-scope account-kit-sdk picasso)
fingerprint=$(printf '%s\n' "${aars[@]}")
if [ "$(cat "$out/aar/.fingerprint" 2>/dev/null)" != "$fingerprint" ]; then
  rm -rf "$out/aar" "$out/jetified"; mkdir -p "$out/aar" "$out/jetified" "$out/classes"
  for i in "${!aars[@]}"; do
    name=$(basename "${aars[$i]}" .aar)
    for j in "${jetify[@]}"; do
      if [[ $name == "$j"-[0-9]* ]]; then
        java -cp "$(cat "$out/jetifier.classpath")" "$base/src/build/Jetify.java" "${aars[$i]}" "$out/jetified/$name.aar"
        aars[$i]=$out/jetified/$name.aar
      fi
    done
  done
  for f in "${aars[@]}"; do
    dir="$out/aar/$(basename "$f" .aar)"; mkdir -p "$dir"
    unzip -q -o "$f" -d "$dir"
    for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -e "$j" ] || continue
      unzip -qq -o "$j" -d "$out/classes" -x 'META-INF/*'
      # keep Kotlin module files: kotlinc finds top-level functions (core-ktx's isVisible) through them
      unzip -qq -o "$j" 'META-INF/*.kotlin_module' -d "$out/classes" 2>/dev/null || true
    done
    if [ -d "$dir/res" ]; then   # aapt 1 cannot read some aapt 2 syntax
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
      find "$dir/res" -name '*.xml' -not -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
  done
  printf '%s' "$fingerprint" > "$out/aar/.fingerprint"
fi

gen="$out/generated-sources/r"; sym="$out/aapt-symbols"
rm -rf "$gen" "$sym"; mkdir -p "$gen" "$sym"
res=(-S "$base/src/main/res")   # the first -S wins: an app resource overrides a library's
libs=()
for f in "${aars[@]}"; do
  d="$out/aar/$(basename "$f" .aar)"
  [ -d "$d/res" ] && res+=(-S "$d/res")
  [ -s "$d/R.txt" ] && libs+=("$d")
done
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
# com.cloudinary.android and com.facebook: the code reads resources of this link through their R,
# and no AAR has exactly that package
aapt package -f -m --auto-add-overlay --extra-packages com.cloudinary.android:com.facebook \
  -M "$base/src/main/AndroidManifest.xml" "${assets[@]}" \
  -I "$framework" "${res[@]}" -J "$gen" --output-text-symbols "$sym" -F "$out/resources.ap_"
# R for each other library package: only the symbols of its R.txt, with the ids of this link
for d in "${libs[@]}"; do
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  case $p in com.cloudinary.android|com.facebook) continue;; esac
  mkdir -p "$gen/${p//.//}"
  awk -v pkg="$p" '
    FNR == NR { k = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[k] = v; next }
    { k = $2 " " $3; if (!(k in val)) next
      t[$2] = t[$2] sprintf("    public static %s %s = %s;\n", $1, $3, val[k]) }
    END { printf "package %s;\n\npublic final class R {\n", pkg
          for (c in t) printf "  public static final class %s {\n%s  }\n", c, t[c]
          print "}" }' \
    "$sym/R.txt" "$d/R.txt" > "$gen/${p//.//}/R.java"
done

# the sources of this build: src/main/java and stubs/*, less src/build/excluded.txt
# (the app's own classes of an earlier build go first: stale classes would hide a failing file)
rm -rf "$out/kotlin-classes" "$out/classes/evlebex"
src="$out/src-main"
rm -rf "$src"; mkdir -p "$src"
excluded=$(grep -v '^#' "$base/src/build/excluded.txt" | sed '/^$/d' || true)
( cd "$base/src/main/java" && find . -type f \( -name '*.java' -o -name '*.kt' \) -printf '%P\n' ) |
  grep -vxF -f <(printf '%s\n' "$excluded" | sed -n 's#^src/main/java/##p') |
  while IFS= read -r f; do mkdir -p "$src/$(dirname "$f")"; ln -s "$base/src/main/java/$f" "$src/$f"; done
for d in "$base"/stubs/*/; do
  [ -d "$d" ] && [ "$(basename "$d")" != server ] || continue
  ( cd "$d" && find . -type f \( -name '*.java' -o -name '*.kt' \) -printf '%P\n' ) |
    while IFS= read -r f; do mkdir -p "$src/$(dirname "$f")"; ln -s "$d$f" "$src/$f"; done
done
