package unnamed;

import android.text.TextUtils;
import android.widget.ImageView;

import app.resources.DrawableIds;

import com.bumptech.glide.Glide;

public abstract class BoxArtLoader {
    /**
     * Get the image box URL for a game entry based on platform and database
     *
     * @param dbSource        The database source of the game (e.g., "ttt" for libretro thumbnails, "nnn" for the fallback image)
     * @param gameName        The display name of the game
     * @param consoleCategory The console category/platform of the game
     * @return The URL string of the game's box art image
     */
    public static String getBoxArtUrl(String dbSource, String gameName, String consoleCategory) {
        String url;

        // Check if the database source is "ttt" (libretro thumbnails)
        if ("ttt".equalsIgnoreCase(dbSource)) {
            // If game name or console category is null/empty, use the fallback image
            if (TextUtils.isEmpty(gameName) || TextUtils.isEmpty(consoleCategory)) {
                return "https://i1.wp.com/imgs1.boxart.example/assets/noconverview.png";
            }

            // Normalize console category by mapping some common abbreviations to full names
            String consoleFolder = consoleCategory;
            if ("NGP".equalsIgnoreCase(consoleCategory)) {
                consoleFolder = "SNK - Neo Geo Pocket";
            } else if ("Arcade".equalsIgnoreCase(consoleCategory)) {
                consoleFolder = "FBNeo - Arcade Games";
            } else if ("MAME2003+".equalsIgnoreCase(consoleCategory)) {
                consoleFolder = "MAME";
            } else if ("Lynx".equalsIgnoreCase(consoleCategory)) {
                consoleFolder = "Atari - Lynx";
            } else if ("7800".equalsIgnoreCase(consoleCategory)) {
                consoleFolder = "Atari - 7800";
            } else if ("SegaCD".equalsIgnoreCase(consoleCategory)) {
                consoleFolder = "Sega - Mega-CD - Sega CD";
            }

            // Replace characters not allowed in thumbnail file names with "_" and escape "#" for URL compatibility
            String sanitizedGameName = gameName.replaceAll("[&*/:`<>?\\\\|]", "_").replace("#", "%23");

            // Construct the libretro thumbnails URL
            url = "http://thumbnails.libretro.com/" + consoleFolder + "/Named_Boxarts/" + sanitizedGameName + ".png";
        } else if ("nnn".equalsIgnoreCase(dbSource)) {
            // If the source is "nnn", use a fallback image
            url = "https://i1.wp.com/imgs1.boxart.example/assets/noconverview.png";
        } else {
            // For other sources, append the source to the retromania asset URL
            url = "https://retromania.gg/statics/assets/" + dbSource;
        }

        return url;
    }

    /**
     * Load game box art into an ImageView using Glide
     *
     * @param boxView         The ImageView where the box art will be displayed
     * @param dbSource        The database source of the game
     * @param gameName        The display name of the game
     * @param consoleCategory The console category/platform of the game
     */
    public static void loadBoxArt(ImageView boxView, String dbSource, String gameName, String consoleCategory) {
        String imageUrl = getBoxArtUrl(dbSource, gameName, consoleCategory);

        Glide.with(boxView.getContext())
                .load(imageUrl) // Load image URL
                .placeholder(DrawableIds.defaultBoxArt)
                .apply(new com.bumptech.glide.request.RequestOptions().transform(
                        new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                        new com.bumptech.glide.load.resource.bitmap.RoundedCorners((int) DialogUtils.dpToPx(boxView.getContext(), 8.0F))
                ))
                .into(boxView); // Set image into ImageView
    }
}
