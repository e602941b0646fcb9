package e1;

import com.talvenix.weightloss.R;

public class f_2 {
    public static final int l = R.id.translate;
}
