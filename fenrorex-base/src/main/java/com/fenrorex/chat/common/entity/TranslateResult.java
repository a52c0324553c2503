package com.fenrorex.chat.common.entity;

import com.fenrorex.model.ai.translate.TranslateReply;

/**
 * One translation of a chat: id is the utterance's session; reply is the engine's reply and
 * respone its text part (text = the translation).
 */
public class TranslateResult {

    /** The translated text of a reply. */
    public static class Response {
        private final String text;

        public Response(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }

    private final int id;
    private final TranslateReply reply;
    private final Response respone;

    public TranslateResult(int id, TranslateReply reply) {
        this.id = id;
        this.reply = reply;
        this.respone = new Response(reply.getResultText());
    }

    public int getId() {
        return id;
    }

    public TranslateReply getReply() {
        return reply;
    }

    public Response getRespone() {
        return respone;
    }
}
