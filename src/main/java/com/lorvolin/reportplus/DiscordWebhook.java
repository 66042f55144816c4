/*
 * Sends report embeds to a Discord webhook. Callers chain setTitle and addField on EmbedObject
 * instances, add each one to a DiscordWebhook made with the target URL, then call execute. execute
 * wraps all embeds added so far into one {"embeds":[...]} JSON body and POSTs it as UTF-8. A
 * response status of 400 or more becomes an IOException.
 */
package com.lorvolin.reportplus;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class DiscordWebhook {
    private final String url;
    /**
     * execute never clears this, so a second call resends every earlier embed as well.
     */
    private final JsonArray embeds = new JsonArray();

    public DiscordWebhook(String url){
        this.url = url;
    }

    public void addEmbed(EmbedObject embed){
        embeds.add(embed.json);
    }

    public void execute() throws IOException {
        JsonObject body = new JsonObject();
        body.add("embeds", embeds);
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setDoOutput(true);
        connection.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        if(connection.getResponseCode() >= 400){
            throw new IOException("Webhook answered " + connection.getResponseCode());
        }
    }

    public static class EmbedObject {
        private final JsonObject json = new JsonObject();
        private final JsonArray fields = new JsonArray();

        public EmbedObject setTitle(String title){
            json.addProperty("title", title);
            return this;
        }

        public EmbedObject addField(String name, String value, boolean inline){
            JsonObject field = new JsonObject();
            field.addProperty("name", name);
            field.addProperty("value", value);
            field.addProperty("inline", inline);
            fields.add(field);
            // The same shared array is put under "fields" again on each call, so the embed keeps
            // one list holding all fields in the order they were added.
            json.add("fields", fields);
            return this;
        }
    }
}
