#!/bin/bash
# Run by the pom with all dependencies: puts each AAR's classes in target/classes, and makes R and
# target/app.apk with aapt.
set -e
t=$PWD/target
rm -rf $t/aar $t/r && mkdir -p $t/aar $t/r $t/classes
res=(-S src/main/res) packages=
for aar in "$@"; do
  case $aar in *.aar) ;; *) continue ;; esac
  d=$t/aar/$(basename $aar .aar)
  mkdir $d && (cd $d && jar xf $aar)
  [ -f $d/classes.jar ] && (cd $t/classes && jar xf $d/classes.jar)
  [ -d $d/res ] || continue
  # aapt 1 does not know aapt2's <id name=.../>
  grep -rl '<id name=' $d/res | xargs -r sed -i 's/<id name=/<item type="id" name=/g'
  res+=(-S $d/res)
  packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
aapt package -f -m --auto-add-overlay --extra-packages ${packages#:} -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/r -F $t/app.apk
javac -nowarn -d $t/classes $(find $t/r -name '*.java')
