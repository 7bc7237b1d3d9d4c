/*
 * Turns a lotto number into a decoded ball image from the app's drawables. getBitmapByNumber
 * fetches the Resources from the supplied Context, asks the private getResource switch for the
 * drawable ID that matches the number, and decodes that drawable into a fresh Bitmap on every
 * call. getResource covers 1 through 90 with one case per number and returns the number1 drawable
 * for anything outside that range. The members are static and are used without creating an
 * instance.
 */
package com.dalvivan.luckylottonumbers.utility;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;

import com.dalvivan.luckylottonumbers.R;

public class ResourceHelper
{

    /**
     * Packed ARGB colour in Android's int format; the leading FF byte makes it fully opaque. It is
     * a non-final static, so a change made anywhere is seen by every later reader.
     */
    public static int Ellipse_Color = 0xFFB84FFF;

    /**
     * Returns a new Bitmap decoded from the drawable that getResource picks for number, so numbers
     * outside 1..90 yield the number1 image. The context must be non-null because its Resources
     * are read before anything else.
     */
    public static Bitmap getBitmapByNumber(Context context, int number, boolean isMain)
    {
        // Declared without a value; each branch of the if below assigns it before the return.
        Bitmap bitmap;
        // Looked up once and used by both branches; decodeResource needs it to resolve the
        // drawable ID into image data.
        Resources res = context.getResources();
        // Both branches make the same call with the same ID, so isMain does not change the result:
        // (ctx, 7, true) and (ctx, 7, false) both decode number7.
        if (isMain)
            bitmap = BitmapFactory.decodeResource(res, getResource(number));
        else
            bitmap = BitmapFactory.decodeResource(res, getResource(number));

        // The caller receives the decoded Bitmap and owns it; nothing here caches it, so asking
        // again for the same number decodes the image again.
        return bitmap;
    }


    public static Paint transform()
    {
        return null;
    }


    // Maps a lotto number (1..90) to its drawable; anything else falls back to number1
    private static int getResource(int number)
    {
        // Starting from number1 is what makes the fallback work: the switch has no default branch,
        // so for 0, -3 or 91 no case matches and this value is returned unchanged.
        int resId = R.drawable.number1;
        // Each case from 1 to 90 assigns the drawable whose name carries the same number and then
        // breaks, so exactly one assignment runs for an in-range input; for example 47 reaches
        // case 47 and returns R.drawable.number47. Case labels must be compile-time constants,
        // which the generated R.drawable fields used here provide.
        switch (number)
        {
            // Case 1 assigns the same ID the variable was initialised with, so removing it would
            // not change the result for 1.
            case 1:
                resId = R.drawable.number1;
                break;
            case 2:
                resId = R.drawable.number2;
                break;
            case 3:
                resId = R.drawable.number3;
                break;
            case 4:
                resId = R.drawable.number4;
                break;
            case 5:
                resId = R.drawable.number5;
                break;
            case 6:
                resId = R.drawable.number6;
                break;
            case 7:
                resId = R.drawable.number7;
                break;
            case 8:
                resId = R.drawable.number8;
                break;
            case 9:
                resId = R.drawable.number9;
                break;
            case 10:
                resId = R.drawable.number10;
                break;
            case 11:
                resId = R.drawable.number11;
                break;
            case 12:
                resId = R.drawable.number12;
                break;
            case 13:
                resId = R.drawable.number13;
                break;
            case 14:
                resId = R.drawable.number14;
                break;
            case 15:
                resId = R.drawable.number15;
                break;
            case 16:
                resId = R.drawable.number16;
                break;
            case 17:
                resId = R.drawable.number17;
                break;
            case 18:
                resId = R.drawable.number18;
                break;
            case 19:
                resId = R.drawable.number19;
                break;
            case 20:
                resId = R.drawable.number20;
                break;
            case 21:
                resId = R.drawable.number21;
                break;
            case 22:
                resId = R.drawable.number22;
                break;
            case 23:
                resId = R.drawable.number23;
                break;
            case 24:
                resId = R.drawable.number24;
                break;
            case 25:
                resId = R.drawable.number25;
                break;
            case 26:
                resId = R.drawable.number26;
                break;
            case 27:
                resId = R.drawable.number27;
                break;
            case 28:
                resId = R.drawable.number28;
                break;
            case 29:
                resId = R.drawable.number29;
                break;
            case 30:
                resId = R.drawable.number30;
                break;
            case 31:
                resId = R.drawable.number31;
                break;
            case 32:
                resId = R.drawable.number32;
                break;
            case 33:
                resId = R.drawable.number33;
                break;
            case 34:
                resId = R.drawable.number34;
                break;
            case 35:
                resId = R.drawable.number35;
                break;
            case 36:
                resId = R.drawable.number36;
                break;
            case 37:
                resId = R.drawable.number37;
                break;
            case 38:
                resId = R.drawable.number38;
                break;
            case 39:
                resId = R.drawable.number39;
                break;
            case 40:
                resId = R.drawable.number40;
                break;
            case 41:
                resId = R.drawable.number41;
                break;
            case 42:
                resId = R.drawable.number42;
                break;
            case 43:
                resId = R.drawable.number43;
                break;
            case 44:
                resId = R.drawable.number44;
                break;
            case 45:
                resId = R.drawable.number45;
                break;
            case 46:
                resId = R.drawable.number46;
                break;
            case 47:
                resId = R.drawable.number47;
                break;
            case 48:
                resId = R.drawable.number48;
                break;
            case 49:
                resId = R.drawable.number49;
                break;
            case 50:
                resId = R.drawable.number50;
                break;
            case 51:
                resId = R.drawable.number51;
                break;
            case 52:
                resId = R.drawable.number52;
                break;
            case 53:
                resId = R.drawable.number53;
                break;
            case 54:
                resId = R.drawable.number54;
                break;
            case 55:
                resId = R.drawable.number55;
                break;
            case 56:
                resId = R.drawable.number56;
                break;
            case 57:
                resId = R.drawable.number57;
                break;
            case 58:
                resId = R.drawable.number58;
                break;
            case 59:
                resId = R.drawable.number59;
                break;
            case 60:
                resId = R.drawable.number60;
                break;
            case 61:
                resId = R.drawable.number61;
                break;
            case 62:
                resId = R.drawable.number62;
                break;
            case 63:
                resId = R.drawable.number63;
                break;
            case 64:
                resId = R.drawable.number64;
                break;
            case 65:
                resId = R.drawable.number65;
                break;
            case 66:
                resId = R.drawable.number66;
                break;
            case 67:
                resId = R.drawable.number67;
                break;
            case 68:
                resId = R.drawable.number68;
                break;
            case 69:
                resId = R.drawable.number69;
                break;
            case 70:
                resId = R.drawable.number70;
                break;
            case 71:
                resId = R.drawable.number71;
                break;
            case 72:
                resId = R.drawable.number72;
                break;
            case 73:
                resId = R.drawable.number73;
                break;
            case 74:
                resId = R.drawable.number74;
                break;
            case 75:
                resId = R.drawable.number75;
                break;
            case 76:
                resId = R.drawable.number76;
                break;
            case 77:
                resId = R.drawable.number77;
                break;
            case 78:
                resId = R.drawable.number78;
                break;
            case 79:
                resId = R.drawable.number79;
                break;
            case 80:
                resId = R.drawable.number80;
                break;
            case 81:
                resId = R.drawable.number81;
                break;
            case 82:
                resId = R.drawable.number82;
                break;
            case 83:
                resId = R.drawable.number83;
                break;
            case 84:
                resId = R.drawable.number84;
                break;
            case 85:
                resId = R.drawable.number85;
                break;
            case 86:
                resId = R.drawable.number86;
                break;
            case 87:
                resId = R.drawable.number87;
                break;
            case 88:
                resId = R.drawable.number88;
                break;
            case 89:
                resId = R.drawable.number89;
                break;
            // 90 is the highest mapped number; supporting a larger range needs new cases here
            // together with matching drawables, or those numbers will show the number1 image.
            case 90:
                resId = R.drawable.number90;
                break;
        }

        // Always a drawable ID from the table, because every path either keeps the number1 default
        // or assigns one of the 90 case values.
        return resId;
    }
}
