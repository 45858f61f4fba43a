/*
 * Backs a RecyclerView list of app languages. Each row shows a name, and a check mark appears on
 * the selected row. Tapping a row applies that language as the app locale and saves the choice.
 * localeTags and languageNames are parallel lists filled in the constructor, and selectedIndex
 * points into both. The selection comes from preferences, except while the first-setup flag is
 * still set; then it is derived from the locale currently in effect. On API 33 and above the
 * platform LocaleManager is used, and below that AppCompatDelegate.
 */
package unnamed;

import android.app.LocaleManager;
import android.content.Context;
import android.os.Build;
import android.os.LocaleList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LanguageAdapter extends RecyclerView.Adapter {

    public Context context;
    public PrefStore preferences;

    /**
     * Index i here belongs with index i of languageNames. Entry 0 is the reset row, and its tag is
     * never turned into a Locale.
     */
    public List localeTags;
    public List languageNames;

    /**
     * The row that shows the check mark. It is read from preferences with a default of 0, the
     * Default row.
     */
    public int selectedIndex;

    public LanguageAdapter(Context context) {
        this.context = context;
        preferences = new PrefStore(context);
        // The saved index applies only after the first-setup flag is cleared. Until then the
        // detection below overwrites it.
        selectedIndex = preferences.getInt("selected_language", 0);
        localeTags = new ArrayList();
        languageNames = new ArrayList();

        // Index 0 is the Default entry. Tapping it clears the app locales instead of setting one.
        localeTags.add("none");
        languageNames.add("Default");

        localeTags.add("");
        languageNames.add("English");

        localeTags.add("");
        languageNames.add("");

        localeTags.add("");
        languageNames.add("Deutsch");

        localeTags.add("");
        languageNames.add("Español");

        localeTags.add("");
        languageNames.add("Français");

        localeTags.add("");
        languageNames.add("Bahasa Indonesia");

        localeTags.add("");
        languageNames.add("Italiano");

        localeTags.add("");
        languageNames.add("");

        localeTags.add("");
        languageNames.add("");

        localeTags.add("");
        languageNames.add("Português (Brasil)");

        localeTags.add("");
        languageNames.add("");

        localeTags.add("");
        languageNames.add("");

        localeTags.add("");
        languageNames.add("");

        localeTags.add("");
        languageNames.add("");

        localeTags.add("");
        languageNames.add("Tiếng Việt");

        localeTags.add("");
        languageNames.add("Polski");

        localeTags.add("");
        languageNames.add("Nederlands");

        localeTags.add("");
        languageNames.add("Melayu");

        localeTags.add("");
        languageNames.add("Filipino");

        localeTags.add("");
        languageNames.add("");

        localeTags.add("");
        languageNames.add("");

        localeTags.add("");
        languageNames.add("");

        localeTags.add("");
        languageNames.add("中文(繁體-台灣)");

        localeTags.add("");
        languageNames.add("中文(繁體-香港)");

        localeTags.add("");
        languageNames.add("Português (Portugal)");

        localeTags.add("");
        languageNames.add("Español (México)");

        // Detection runs on every construction until a row is tapped, because its result is kept
        // only in memory and never written to preferences.
        if (preferences.getBoolean("first_setup_language", true))
        {
            String matchedTag = "";
            String currentLanguage = null;

            try {
                // App-level locales are read first, not the device default, and only the first
                // entry is used when several are set.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    LocaleManager localeManager = context.getSystemService(LocaleManager.class);

                    LocaleList locales = localeManager.getApplicationLocales();

                    if (locales != null && !locales.isEmpty()) {
                        currentLanguage = locales.get(0).toLanguageTag();
                    }
                } else {
                    var currentLocales = AppCompatDelegate.getApplicationLocales();

                    if (currentLocales != null && !currentLocales.isEmpty()) {
                        currentLanguage = currentLocales.toLanguageTags();
                        // Handle if there are multiple languages in the returned string (comma-separated)
                        if (currentLanguage != null && currentLanguage.contains(",")) {
                            currentLanguage = currentLanguage.split(",")[0];
                        }
                    }
                }
            } catch (Exception ignored) {
            }

            // When the lookup failed or no per-app locale is set, the JVM default locale is used,
            // so currentLanguage is non-null and non-empty from here on.
            if (currentLanguage == null || currentLanguage.isEmpty()) {
                currentLanguage = Locale.getDefault().toLanguageTag();
            }

            // Reduce the detected tag to one of the supported tags
            if (!currentLanguage.equalsIgnoreCase("") && !currentLanguage.equalsIgnoreCase("")) {
                if (currentLanguage.startsWith("")) {
                    matchedTag = "";
                } else if (currentLanguage.startsWith("")) {
                    // Upper-casing lets the region or script check ignore the tag's letter case.
                    if (currentLanguage.toUpperCase().contains("")) {
                        matchedTag = "";
                    } else if (currentLanguage.toUpperCase().contains("")) {
                        matchedTag = "";
                    } else {
                        matchedTag = "";
                    }
                }
                else if (currentLanguage.startsWith("")) {
                    if (currentLanguage.toUpperCase().contains("")) {
                        matchedTag = "";
                    }
                }
                // For other languages, if the tag has a region/script, use only the base language
                else if (currentLanguage.contains("-")) {
                    matchedTag = currentLanguage.split("-")[0];
                } else {
                    matchedTag = currentLanguage;
                }
            } else {
                matchedTag = currentLanguage;
            }

            // Now, match with supported tags
            int index = localeTags.indexOf(matchedTag);
            // indexOf returns the first entry with an equal tag, so when tags repeat the earliest
            // row wins.
            if (index >= 0) {
                selectedIndex = index;
            } else {
                selectedIndex = 0; // Fall back to the default entry
            }
        }
    }

    public class LanguageViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public ImageView checkView;

        public LanguageViewHolder(View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.tv_language_name);
            checkView = itemView.findViewById(R.id.im_selected);
        }
    }

    @Override
    public int getItemCount() {
        return localeTags.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each row its own view type, so RecyclerView reuses a holder
        // only for the same row.
        return position;
    }


    public void bindItem(LanguageViewHolder holder, int position) {
        holder.nameView.setText((CharSequence) languageNames.get(position));

        if (position == selectedIndex) {
            holder.checkView.setVisibility(View.VISIBLE);
        } else {
            holder.checkView.setVisibility(View.GONE);
        }

        // position is fixed when the row is bound. Each bind installs a fresh listener that
        // replaces the previous one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // An empty locale list removes the app's override, so the app follows the system
                // language list again.
                if (position == 0) { // Reset
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        LocaleManager localeManager = context.getSystemService(LocaleManager.class);
                        localeManager.setApplicationLocales(LocaleList.getEmptyLocaleList());
                    } else {
                        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList());
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        LocaleManager localeManager = context.getSystemService(LocaleManager.class);
                        // A one-locale list is built from this row's tag.
                        localeManager.setApplicationLocales(new LocaleList(new Locale[]{Locale.forLanguageTag((String) localeTags.get(position))}));
                    } else {
                        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags((String) localeTags.get(position)));
                    }
                }

                // Clearing the flag stops the constructor's locale detection on later launches.
                // From then on the stored index alone decides which row is checked.
                preferences.putBoolean("first_setup_language", false);
                preferences.putInt("selected_language", position);

                selectedIndex = position;

                // A full refresh is needed so the previously checked row hides its mark and the
                // tapped row shows it.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public LanguageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_select_language, parent, false);

        return new LanguageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((LanguageViewHolder) holder, position);
    }


}
