/*
 * Supplies two-layer item tints. Layer 0 is a random vibrant colour blended toward a hint colour;
 * layer 1 is a jittered near-complement of that colour. The helpers share static state (RAND, the
 * used key set and last), so getRandomWeightedInverse must run straight after
 * getRandomVibrantColor. The (Random, boolean, int) constructor guarantees this, because Java
 * evaluates the arguments of the two-int constructor left to right.
 */
package net.calvetia.luckyegg;

import java.awt.Color;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import net.minecraft.client.renderer.color.IItemColor;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.Vec3d;

public class ItemStackColorer implements IItemColor {

    /**
     * Fixed seed shared by every colourer built without its own Random, so the colours depend only
     * on how many were built before and in what order.
     */
    private static Random RAND = new Random(1051414);
    final int color1;
    final int color2;

    public ItemStackColorer(int hintColor) {
        this(RAND, true, hintColor);
    }

    public ItemStackColorer() {
        this(RAND, true);
    }

    public ItemStackColorer(Random rand, boolean checkForDupe) {
        this(rand, checkForDupe, 0);
    }

    public ItemStackColorer(Random rand, boolean checkForDupe, int hintColor) {
        this(getRandomVibrantColor(rand, checkForDupe, hintColor),
                 getRandomWeightedInverse(rand));
    }

    public ItemStackColorer(int color1, int color2) {
        this.color1 = color1;
        this.color2 = color2;

    }

    @Override
    public int func_186726_a(ItemStack stack, int tintIndex) {
        if (tintIndex == 0) {
            return color1;
        } else if (tintIndex == 1) {
            return color2;
        }
        // Any tint layer other than 0 or 1 gets the fixed value 16777215.
        return 16777215;

    }


    /**
     * Rounded direction keys already handed out. They are consulted only when checkForDupe is true
     * and are never cleared.
     */
    private static Set<String> used = new HashSet<>();
    private static double minRezForDupeCheck = 2.0;

    /**
     * Example with no hint (0): x=0.9, y=0.5, z=0.3 becomes 1.125, 0.4, 0.24, then z is quartered
     * to 0.06. Normalised, that is (0.941, 0.335, 0.050); scaled by 2 and rounded, it is (2, 1,
     * 0), giving key "2.0:1.0:0.0". last then becomes the direction (0.894, 0.447, 0).
     */
    public static int getRandomVibrantColor(Random rand, boolean checkForDupe, int hint) {
        double rezOfColorSpace = minRezForDupeCheck;
        if (!checkForDupe) {
            rezOfColorSpace *= 8d;
        }
        double x = rand.nextDouble();
        double y = rand.nextDouble();
        double z = rand.nextDouble();
        // A component strictly below another is divided by 1.25, while the largest one (ties
        // included) is multiplied by 1.25. The strict minimum is then quartered, pushing the
        // colour toward one or two dominant channels.
        if (x < y || x < z) {
            x /= 1.25d;
        } else {
            x *= 1.25d;
        }
        if (y < x || y < z) {
            y /= 1.25d;
        } else {
            y *= 1.25d;
        }
        if (z < x || z < y) {
            z /= 1.25d;
        } else {
            z *= 1.25d;
        }
        if (x < y && x < z) {
            x /= 4d;
        }
        if (y < x && y < z) {
            y /= 4d;
        }
        if (z < x && z < y) {
            z /= 4d;
        }
        Vec3d vec = new Vec3d(x, y, z).func_72432_b();
        x = vec.field_72450_a;
        y = vec.field_72448_b;
        z = vec.field_72449_c;
        // The scaled vector has length rezOfColorSpace, so at least one component is at least
        // 2/sqrt(3) ≈ 1.15 before rounding. The rounded vector is therefore never all zero and can
        // always be normalised below.
        x *= rezOfColorSpace;
        y *= rezOfColorSpace;
        z *= rezOfColorSpace;
        x = Math.round(x);
        y = Math.round(y);
        z = Math.round(z);
        if (checkForDupe) {
            String key = x + ":" + y + ":" + z;

            // A repeated key draws a completely new colour by recursion, which consumes more
            // values from rand.
            if (!used.add(key)) {
                try {
                    return getRandomVibrantColor(rand, checkForDupe, hint);
                } catch (StackOverflowError ex) {
                    rezOfColorSpace++;
                }
            }
        }
        Color hintColor = new Color(hint);
        vec = new Vec3d(x, y, z).func_72432_b();
        last = new Color((float) vec.field_72450_a, (float) vec.field_72448_b, (float) vec.field_72449_c);
        // Each channel is weighted by its hint channel (0 to 255) plus 0.25 and offset by that
        // channel, then normalised again. With hint 0 this reduces to a multiple of (x, y, z), so
        // the result has the same direction as last.
        vec = new Vec3d((x * (0.25f + hintColor.getRed())) + hintColor.getRed(),
                (y * (0.25f + hintColor.getGreen())) + hintColor.getGreen(),
                (z * (0.25f + hintColor.getBlue())) + hintColor.getBlue()).func_72432_b();
        return new Color((float) vec.field_72450_a, (float) vec.field_72448_b, (float) vec.field_72449_c).getRGB();
    }
    static Color last;

    public static int getRandomWeightedInverse(Random rand) {
        // Inverts last's channels with jitter in [-0.25, 0.25). For example, last = (228, 114, 0)
        // with zero jitter gives (0.106, 0.553, 1.0). Dimming makes that (0.085, 0.442, 1.0), and
        // quartering the minimum gives (0.021, 0.442, 1.0). Normalised, it is roughly (0.019,
        // 0.405, 0.914).
        double x = 1 - (last.getRed() / 255f + (rand.nextDouble() - 0.5) / 2.0);
        double y = 1 - (last.getGreen() / 255f + (rand.nextDouble() - 0.5) / 2.0);
        double z = 1 - (last.getBlue() / 255f + (rand.nextDouble() - 0.5) / 2.0);

        // A negative channel shifts all three up by the same amount so that channel becomes 0,
        // keeping the channels non-negative for the Color float constructor.
        if (x < 0) {
            y += -x;
            z += -x;
            x += -x;
        }
        if (y < 0) {
            x += -y;
            z += -y;
            y += -y;
        }
        if (z < 0) {
            x += -z;
            y += -z;
            z += -z;
        }
        // Unlike the vibrant version, the largest channel is left unscaled here; only smaller
        // channels are divided by 1.25.
        if (x < y || x < z) {
            x /= 1.25d;
        }
        if (y < x || y < z) {
            y /= 1.25d;
        }
        if (z < x || z < y) {
            z /= 1.25d;
        }
        if (x < y && x < z) {
            x /= 4d;
        }
        if (y < x && y < z) {
            y /= 4d;
        }
        if (z < x && z < y) {
            z /= 4d;
        }
        Vec3d vec = new Vec3d(x, y, z).func_72432_b();
        return new Color((float) vec.field_72450_a, (float) vec.field_72448_b, (float) vec.field_72449_c).getRGB();
    }

}
