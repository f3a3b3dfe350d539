/*
 * Thread that connects to the proxy, reads one JSON string array per line and routes it by its
 * second element to a registered listener. Each frame is type, listener id, then contents. RECEIVE
 * passes the contents to the listener. REQUEST answers with a RESPONSE frame built from onRequest.
 * RESPONSE stores the contents as the listener's latest response and then reports it. The writer
 * is set only inside run after connecting, so send and request need the connection to be up first.
 */
package com.telrivia.velocitysocketclient.socket;

import com.google.gson.Gson;
import com.telrivia.velocitysocketclient.VelocityClient;
import com.telrivia.velocitysocketclient.listener.*;

import java.io.*;
import java.net.*;
import java.util.*;
import java.util.stream.Stream;

import lombok.*;

import org.bukkit.Bukkit;

@RequiredArgsConstructor
public class SocketClient extends Thread {
    private final Map<String, VelocitySocketListener> listeners = new HashMap<>();
    private final Socket socket = new Socket();
    private final String host;
    private final int port;
    private PrintWriter writer;

    public void register(VelocitySocketListener... listeners) {
        // Listeners are keyed by getId, so registering a second listener with the same id replaces
        // the first.
        Arrays.stream(listeners).forEach(listener -> this.listeners.put(listener.getId(), listener));
    }

    @Override
    @SneakyThrows
    public void run() {
        socket.connect(new InetSocketAddress(host, port));
        writer = new PrintWriter(socket.getOutputStream(), true);
        Scanner reader = new Scanner(socket.getInputStream());
        while (reader.hasNextLine()) {
            String[] frame = new Gson().fromJson(reader.nextLine(), String[].class);
            // Handling goes through the scheduler so listeners run as server tasks rather than
            // directly on this socket thread.
            Bukkit.getScheduler().runTask(VelocityClient.getInstance(), () -> handle(frame));
        }
    }

    private void handle(String[] frame) {
        VelocitySocketListener listener = listeners.get(frame[1]);
        if (listener == null) {
            VelocityClient.getInstance().getLogger().warning("No listener " + frame[1]);
            return;
        }
        // For a frame of RECEIVE, x, a, b the contents are a and b; a two-element frame gives an
        // empty array.
        String[] contents = Arrays.copyOfRange(frame, 2, frame.length);
        // A frame type other than these three is ignored without a warning.
        switch (frame[0]) {
            case "RECEIVE" -> listener.onReceive(contents);
            case "REQUEST" -> send("RESPONSE", listener, listener.onRequest(contents).contents());
            case "RESPONSE" -> {
                listener.setLatestResponse(new SocketResponse(contents));
                listener.onResponse(listener.getLatestResponse());
            }
        }
    }

    public void request(SocketListener listener, String... contents) {
        send("REQUEST", listener, contents);
    }

    private void send(String type, SocketListener listener, String... contents) {
        writer.println(new Gson().toJson(Stream.concat(Stream.of(type, listener.getId()), Stream.of(contents)).toList()));
    }

    @SneakyThrows
    public void close() {
        socket.close();
    }
}
