package e1;

import com.talvenix.weightloss.R;

public class g_2 {
    public static final int e = R.layout.settings_translate;
}
