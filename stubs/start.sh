#!/usr/bin/env bash
# Builds the plug-in and starts the stand-in server (stubs/spigot) on it, with the MythicMobs and PlaceholderAPI
# stand-ins, in a work folder (default: run/).
# Console lines come from standard input: a server command (`rwg help`), `as <player> <command>`, `chunk <x> <z>`, `stop`.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
work=$(mkdir -p "${1:-$root/run}" && cd "${1:-$root/run}" && pwd)
(cd "$root" && mvn -q -B -Dstyle.color=never -DskipTests package)
mkdir -p "$work/plugins/RealisticWorldGenerator/lib"
cp "$root/plugin/target/RealisticWorldGenerator.jar" "$root/stubs/mythicmobs/target/MythicMobs.jar" \
    "$root/stubs/placeholderapi/target/PlaceholderAPI.jar" "$work/plugins/"
if [ -f "$root/stubs/compat/target/ApiCompat.jar" ]; then
    cp "$root/stubs/compat/target/ApiCompat.jar" "$work/plugins/RealisticWorldGenerator/lib/ApiCompat.jar"
fi
cd "$work"
exec java -jar "$root/stubs/spigot/target/spigot-standin.jar"
