#!/bin/bash
# The camera start: the program, as the README's start command runs it (the start host, Start),
# on a phone whose Wi-Fi (wlan0) reaches the camera stand-in (stubs/unnamed/CameraStandIn.java).
# Each runs in a network namespace of its own, joined by a veth pair (wlan0 on the phone's side,
# wcam0 on the camera's), with 192.168.50.x addresses and a multicast route on each end, so the
# program's own SSDP search finds the camera. The classpath is built first (no registry is
# reachable inside the namespaces); both namespaces are removed at the end. Needs root.
#   build/camera-start.sh [--refuse] [-Dstart.activity=<class>] [-Dstart.taps=a,b,c]
# Leading options (--refuse: the camera answers the session start, OpenSession, with a refusal)
# are handed to the camera stand-in.
set -e
cd "$(dirname "$0")/.."
camera_args=
while [ "${1#--}" != "$1" ]; do camera_args="$camera_args $1"; shift; done
mvn -q -o -B test-compile dependency:build-classpath -Dmdep.outputFile=target/test.classpath -Dmdep.includeScope=test
cp="target/test-classes:target/classes:$(cat target/test.classpath)"
phone=phone$$
camera=camera$$
pid=
cleanup() {
    [ -n "$pid" ] && kill "$pid" 2>/dev/null
    ip netns del "$phone" 2>/dev/null
    ip netns del "$camera" 2>/dev/null
}
trap cleanup EXIT
ip netns add "$phone"
ip netns add "$camera"
ip link add wlan0 netns "$phone" type veth peer name wcam0 netns "$camera"
ip -n "$phone" addr add 192.168.50.10/24 dev wlan0
ip -n "$camera" addr add 192.168.50.1/24 dev wcam0
for ns in "$phone:wlan0" "$camera:wcam0"; do
    ip -n "${ns%%:*}" link set lo up
    ip -n "${ns%%:*}" link set "${ns#*:}" up
    ip -n "${ns%%:*}" route add 224.0.0.0/4 dev "${ns#*:}"
done
ip netns exec "$camera" java -Djava.awt.headless=true -cp "$cp" unnamed.CameraStandIn 192.168.50.1 $camera_args &
pid=$!
sleep 2
ip netns exec "$phone" java -Xmx4g --add-opens=java.base/java.io=ALL-UNNAMED -Drobolectric.usePreinstrumentedJars=false -Djava.awt.headless=true \
    -Dstart.activity=jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity \
    -Dstart.out=target/screens -Dstart.bluetooth=192.168.50.1:60160 "$@" -cp "$cp" jp.co.draratro.playmemoriesmobile.proremote.Start
