#!/usr/bin/env bash
# Run by the Maven build (generate-sources): unpacks each AAR that the dependency plugin copied to
# target/aars, compiles src/main/res with the AARs' res through Debian's aapt into target/resources.ap_,
# writes R for the app's packages and every AAR package, and R2 (ButterKnife's final ids) for the
# packages that import it.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target="${1:-$base/target}"
aars="$target/aars"
rdir="$target/generated-sources/r"
framework=/usr/share/android-framework-res/framework-res.apk

cd "$aars"
for a in *.aar; do
  d="${a%.aar}"
  [ -d "$d" ] || { mkdir "$d" && (cd "$d" && jar xf "../$a"); }
done

packages="com.solmelio.ydrm.common:com.solmelio.ydrm.core:com.solmelio.ydrm.dao:com.solmelio.ydrm.im"
packages="$packages:com.solmelio.ydrm.main:com.solmelio.ydrm.user:com.solmelio.ydrm.video:com.solmelio.ydrm.work"
packages="$packages:com.luck.picture.lib:com.netease.nim.uikit:com.bigkoo.pickerview"
res=()
for d in */; do
  d="${d%/}"
  [ -d "$d/res" ] && res+=(-S "$aars/$d/res")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && packages="$packages:$p"
done

rm -rf "$rdir" && mkdir -p "$rdir"
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" \
  -I "$framework" -J "$rdir" --extra-packages "$packages" \
  -A "$base/src/main/assets" -F "$target/resources.ap_"

for m in im main user video work; do
  r="$rdir/com/solmelio/ydrm/$m/R.java"
  sed 's/public final class R {/public final class R2 {/' "$r" > "${r%R.java}R2.java"
done
