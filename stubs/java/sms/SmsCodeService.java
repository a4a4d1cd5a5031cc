package sms;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Stand-in for the SMS code service of the registration, an outside sign-in-type service that
 * can't be had here. send makes a random 4-digit code for the phone and writes the message it would
 * send to the log, which serves as the phone's inbox; check tells whether a code is the phone's last one.
 */
public class SmsCodeService {
    private static final Map<String, String> CODES = new HashMap<>();
    private static final Random RANDOM = new Random();

    public static synchronized void send(String phone) {
        String code = String.format("%04d", RANDOM.nextInt(10000));
        CODES.put(phone, code);
        Log.i("SmsCodeService", "SMS to " + phone + ": " + code);
    }

    public static synchronized boolean check(String phone, String code) {
        return code != null && code.equals(CODES.get(phone));
    }
}
