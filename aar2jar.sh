#!/bin/sh
# Make every AAR of this project's dependency graph resolvable as a plain jar: ask Maven
# which .jar files it cannot find, download those artifacts as .aar and store each AAR's
# classes.jar beside it in the local repository as the .jar (the .aar stays there too).
# Usage: ./aar2jar.sh [mvn options, e.g. -Dmaven.repo.local=/path]   (idempotent)
set -eu
cd "$(dirname "$0")"
for pass in 1 2 3 4 5; do
  out=$(mvn -B "$@" dependency:resolve 2>&1) && { echo "aar2jar: all dependencies resolve"; exit 0; }
  missing=$(echo "$out" | sed -n 's/.*Could not resolve dependencies for project [^ ]*: //p' |
    grep -oE '[A-Za-z0-9_.-]+:[A-Za-z0-9_.-]+:jar:[A-Za-z0-9_.+-]+' | sort -u) || true
  [ -n "$missing" ] || { echo "$out" | grep ERROR; exit 1; }
  tmp=$(mktemp -d)
  { echo '<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>x</artifactId><version>1</version><dependencies>'
    echo "$missing" | awk -F: '{print "<dependency><groupId>"$1"</groupId><artifactId>"$2"</artifactId><version>"$4"</version><type>aar</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"}'
    echo '</dependencies></project>'; } > "$tmp/pom.xml"
  # run outside the project, so that .mvn/ (which maps type aar to the .jar) is not used
  (cd "$tmp" && mvn -B -q "$@" dependency:resolve)
  repo=$(cd "$tmp" && mvn -B -q "$@" help:evaluate -Dexpression=settings.localRepository -DforceStdout |
    sed 's/\x1b\[[0-9;]*m//g')
  for gav in $missing; do
    g=$(echo "$gav" | cut -d: -f1); a=$(echo "$gav" | cut -d: -f2); v=$(echo "$gav" | cut -d: -f4)
    d="$repo/$(echo "$g" | tr . /)/$a/$v"
    unzip -p "$d/$a-$v.aar" classes.jar > "$d/$a-$v.jar.tmp"
    mv "$d/$a-$v.jar.tmp" "$d/$a-$v.jar"
    echo "aar2jar: $g:$a:$v"
  done
  rm -rf "$tmp"
done
exit 1
