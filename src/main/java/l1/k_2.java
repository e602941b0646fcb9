package l1;

import java.util.Locale;

public class k_2 {
    public static boolean i() {
        return Locale.getDefault().getLanguage().equals("en");
    }
}
