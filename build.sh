#!/bin/bash
# Builds Capacitor and the R classes, then runs the test.
set -e
D=target/dependency C=$D/package/capacitor/src/main
mvn -q dependency:copy-dependencies
(cd $D && tar xzf "$(npm pack -q @capacitor/android@6.2.2)")
S="-S $C/res" P=
for a in $D/*.aar; do
  d=${a%.aar}; unzip -qo $a -d $d; unzip -qo $d/classes.jar -d target/classes
  P=$P:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)
  [ -d $d/res ] && S="$S -S $d/res"
done
sed -i 's/<id name=/<item type="id" name=/' $D/*/res/values/values.xml
mkdir -p target/gen
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S -A src/main/assets \
  -A $C/assets -I $D/android-all-*.jar -F target/r.apk -J target/gen \
  --custom-package com.getcapacitor.android --extra-packages ${P#:}
javac -d target/classes -cp "target/classes:$D/*" $(find $C/java target/gen -name '*.java')
mvn -q test
