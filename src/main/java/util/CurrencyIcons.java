/*
 * Maps thirty upper-case currency codes to drawable ids in a map filled once when the class loads;
 * getFlagResource falls back to the default drawable for anything else.
 */
package util;

import java.util.HashMap;

import com.zhima.currency.R;

/**
 * Flag placeholder of each shipped currency (a solid colour); unknown codes get a grey one.
 */
public class CurrencyIcons {
    /**
     * Keys are matched exactly, so case matters: usd finds nothing.
     */
    public static final HashMap<String, Integer> FLAGS = new HashMap<>();

    static {
        // A code seeded into the currency table without an entry here still shows the default
        // flag.
        FLAGS.put("CNY", R.drawable.currency_flag_cny);
        FLAGS.put("USD", R.drawable.currency_flag_usd);
        FLAGS.put("EUR", R.drawable.currency_flag_eur);
        FLAGS.put("JPY", R.drawable.currency_flag_jpy);
        FLAGS.put("HKD", R.drawable.currency_flag_hkd);
        FLAGS.put("GBP", R.drawable.currency_flag_gbp);
        FLAGS.put("AUD", R.drawable.currency_flag_aud);
        FLAGS.put("CAD", R.drawable.currency_flag_cad);
        FLAGS.put("CHF", R.drawable.currency_flag_chf);
        FLAGS.put("SGD", R.drawable.currency_flag_sgd);
        FLAGS.put("KRW", R.drawable.currency_flag_krw);
        FLAGS.put("TWD", R.drawable.currency_flag_twd);
        FLAGS.put("MOP", R.drawable.currency_flag_mop);
        FLAGS.put("THB", R.drawable.currency_flag_thb);
        FLAGS.put("RUB", R.drawable.currency_flag_rub);
        FLAGS.put("NZD", R.drawable.currency_flag_nzd);
        FLAGS.put("SEK", R.drawable.currency_flag_sek);
        FLAGS.put("NOK", R.drawable.currency_flag_nok);
        FLAGS.put("DKK", R.drawable.currency_flag_dkk);
        FLAGS.put("INR", R.drawable.currency_flag_inr);
        FLAGS.put("MYR", R.drawable.currency_flag_myr);
        FLAGS.put("PHP", R.drawable.currency_flag_php);
        FLAGS.put("IDR", R.drawable.currency_flag_idr);
        FLAGS.put("AED", R.drawable.currency_flag_aed);
        FLAGS.put("SAR", R.drawable.currency_flag_sar);
        FLAGS.put("ZAR", R.drawable.currency_flag_zar);
        FLAGS.put("BRL", R.drawable.currency_flag_brl);
        FLAGS.put("TRY", R.drawable.currency_flag_try);
        FLAGS.put("VND", R.drawable.currency_flag_vnd);
        FLAGS.put("MXN", R.drawable.currency_flag_mxn);
    }

    /**
     * Example: USD returns its own drawable, while usd, an unlisted code such as XAU, or null all
     * return the default, since HashMap.get yields null for a missing or null key.
     */
    public static int getFlagResource(String code) {
        Integer id = FLAGS.get(code);
        // Unboxing only after the null check keeps a miss from throwing.
        return id != null ? id : R.drawable.currency_flag_default;
    }
}
