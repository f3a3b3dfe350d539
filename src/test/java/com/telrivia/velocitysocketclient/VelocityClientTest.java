/*
 * Acts as the proxy: it opens port 25600, boots the stub server with players Steve and Alex so the
 * plugin connects, then writes frames and polls captured console output for expected text. Frames
 * are written as pipe-separated strings, and the short listener name is expanded to a full class
 * name before being sent as JSON.
 */
package com.telrivia.velocitysocketclient;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.Gson;
import com.telrivia.velocitysocketclient.listener.ConsoleVelocityListener;

import java.io.*;
import java.net.*;
import java.util.Scanner;

import lombok.SneakyThrows;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.*;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class VelocityClientTest {
    static final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    static PrintWriter proxy;
    static Scanner answers;

    @BeforeAll
    static void start() throws Exception {
        ServerSocket server = new ServerSocket(25600);
        server.setSoTimeout(5000);
        // Stdout and stderr both go to printed, so player messages, dispatched commands and log
        // lines can all be searched.
        System.setOut(new PrintStream(printed, true));
        System.setErr(System.out);
        Bukkit.main("Steve", "Alex");
        Socket socket = server.accept();
        socket.setSoTimeout(5000);
        proxy = new PrintWriter(socket.getOutputStream(), true);
        answers = new Scanner(socket.getInputStream());
    }

    @ParameterizedTest
    @CsvSource(delimiter = '>', textBlock = """
            NoVelocityListener > RECEIVE|No
            Alex: "two" > RECEIVE|Broadcast|one|two
            Alex: "hi" > RECEIVE|BroadcastComponent|"hi"
            Alex: {"extra":["S"," TimesImpl{fadeIn=PT1S, stay=PT2S, fadeOut=PT3S}"],"text":"M"} > RECEIVE|BroadcastTitle|M|S|1000|2000|3000
            dispatched: say hi > RECEIVE|Console|COMMAND|say hi
            INFO: logged > RECEIVE|Console|LOG|logged
            Alex: "hey" > RECEIVE|MessageComponent|Alex|"hey"
            """)
    @SneakyThrows
    void shows(String text, String frame) {
        String[] parts = frame.split("\\|");
        parts[1] = "com.telrivia.velocitysocketclient.listener." + parts[1] + "VelocityListener";
        proxy.println(new Gson().toJson(parts));
        // Polls up to 100 times at 50 ms, about five seconds, because frames are handled on the
        // client's socket thread rather than the test thread.
        for (int i = 0; i < 100 && !printed.toString().contains(text); i++) {
            Thread.sleep(50);
        }
        assertTrue(printed.toString().contains(text), text);
    }

    @Test
    void messagesOnlyTheNamedOnlinePlayer() {
        // Empty text is found in any output, so these calls only send frames; the final assertion
        // checks that "lost" never appeared and that Alex never got Steve's message.
        shows("", "RECEIVE|MessageText|Nobody|lost");
        shows("Steve: \"found\"", "RECEIVE|MessageText|Steve|found");
        assertFalse(printed.toString().matches("(?s).*(lost|Alex: \"found).*"));
    }

    @Test
    void answersRequestsAndTakesResponses() {
        ConsoleVelocityListener listener = new ConsoleVelocityListener();
        VelocityClient.getInstance().getSocketClient().register(listener);
        VelocityClient.getInstance().getSocketClient().request(listener, "who");
        assertEquals("[\"REQUEST\",\"" + listener.getId() + "\",\"who\"]", answers.nextLine());
        shows("", "RESPONSE|Console|Steve");
        // A REQUEST with no contents must come back as a RESPONSE frame with the same id.
        shows("", "REQUEST|Console");
        assertEquals("[\"RESPONSE\",\"" + listener.getId() + "\"]", answers.nextLine());
        assertArrayEquals(new String[] {"Steve"}, listener.getLatestResponse().contents());
    }
}
