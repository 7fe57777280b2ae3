cd target
rm -rf aar gen
mkdir aar gen
for f in $(tr : ' ' <aars); do
  d=aar/${f##*/}
  unzip -qo $f -d $d
  unzip -qo $d/classes.jar -d classes
done
sed -i 's/<id /<item type="id" /;s/format="[^"]*" name="android:/name="android:/;s|"@id/|"@+id/|g' aar/*/res/*/*.xml
aapt package -fm --auto-add-overlay -M ../src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk $(printf ' -S %s' ../src/main/res aar/*/res) -A ../src/main/assets --extra-packages $(grep -ho 'package="[^"]*' aar/*/res/../AndroidManifest.xml | cut -c10- | paste -sd:) -J gen -F res.apk &&
javac -d classes $(find gen -name R.java)
