package ins.learnerguru.in.utils;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Null and empty checks for strings and input fields.
 */
public class LGValidationUtils {

    public static boolean validateString(String value) {
        return value != null && !value.trim().isEmpty();
    }

    public static String checkNullEmpty(String value) {
        return validateString(value) ? value : "";
    }

    public static String checkString(String value) {
        return value == null ? "" : value;
    }

    /**
     * First and last name joined with one space; a missing part is left out.
     */
    public static String joinName(String firstName, String lastName) {
        return (checkString(firstName) + " " + checkString(lastName)).trim();
    }

    public static boolean checkValue(EditText editText) {
        return editText != null && validateString(editText.getText().toString());
    }

    public static boolean loginCheck(EditText editText) {
        return checkValue(editText);
    }

    /**
     * An empty field shows the message as the layout's error and fails.
     */
    public static boolean validateEmpty(EditText editText, TextInputLayout layout, String message) {
        if (!checkValue(editText)) {
            layout.setError(message);
            return false;
        }
        layout.setErrorEnabled(false);
        return true;
    }
}
