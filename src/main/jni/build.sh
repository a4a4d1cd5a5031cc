#!/bin/sh
# Builds libdiffUpdate.so (native side of com.cyvazo.zdiffupdate.UpdateJni) into the directory given as $1.
set -e
JDK=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
mkdir -p "$1"
gcc -shared -fPIC -O2 -I"$JDK/include" -I"$JDK/include/linux" -o "$1/libdiffUpdate.so" "$(dirname "$0")/diffUpdate.c" -lbz2
