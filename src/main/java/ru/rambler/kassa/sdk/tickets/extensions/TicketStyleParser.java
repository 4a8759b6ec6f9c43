/*
 * Turns a ticket's encoded style field into a TicketControlInfo. The Base64 text is decrypted with
 * AES in CBC mode using a vector and key built into the class, and the plain text is read as JSON.
 * Four of its fields become the normal colour, pressed colour, image code and passcode. An empty
 * field, or any failure in decryption or parsing, yields null instead of an exception.
 */
package ru.rambler.kassa.sdk.tickets.extensions;

import android.text.TextUtils;
import android.util.Base64;

import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

import ru.rambler.kassa.sdk.domain.vo.Ticket;

public class TicketStyleParser {

    private static String decrypt(String data) throws Exception
    {
        final String DefaultVector = "Q3D1TKlEk8FPbI7430KPBg==";
        final String DefaultPass = "70fLoa92YunbOT1r";

        MessageDigest md = MessageDigest.getInstance("SHA-1");
        byte[] iv = Base64.decode(DefaultVector, Base64.DEFAULT);
        // Forces exactly 16 bytes, the AES block size that a CBC IvParameterSpec requires,
        // truncating or zero-padding the decoded vector.
        iv = Arrays.copyOf(iv, 16);
        IvParameterSpec ivSpec = new IvParameterSpec(iv);
        // The key is the raw bytes of the built-in pass string in the platform default charset.
        SecretKeySpec key = new SecretKeySpec(DefaultPass.getBytes(), "AES");

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
        cipher.init(Cipher.DECRYPT_MODE, key, ivSpec);

        // doFinal removes the PKCS5 padding and throws on a wrong key or malformed input;
        // parseJson catches that.
        byte[] decValue = cipher.doFinal(Base64.decode(data, Base64.DEFAULT));

        // Decodes the plain bytes with the platform default charset.
        return new String(decValue);
    }

    public static TicketControlInfo fromTicket(Ticket ticket) {
        TicketControlInfo result = null;

        // TextUtils.isEmpty covers both null and the empty string, so either one skips parsing and
        // returns null.
        if(!TextUtils.isEmpty(ticket.getVvvtCodes())) {
            //try parse
            result = parseJson(ticket.getVvvtCodes());
        }

        return result;
    }

    private static TicketControlInfo parseJson(String json) {
        TicketControlInfo result = null;
        JSONObject o = null;

        try {
            String decodedData = decrypt(json);
            o = new JSONObject(decodedData);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // o is still null if decryption or JSON parsing threw, and null is then returned.
        if(o != null) {
            // optInt and optString fall back to 0 and an empty string for absent keys, so partial
            // JSON still builds an object.
            result = new TicketControlInfo(o.optInt("VvvtNormalColorCode"),
                    o.optInt("VvvtPressedColorCode"),
                    o.optInt("VvvtImageCode"),
                    o.optString("VvvtPasscode"));
        }

        return result;
    }
}
