/*
 * Integer ids for bindable names, numbered 1 to 26 in the alphabetical order of the names, with 0
 * kept for _all. Adding a name renumbers every later one, so code should use these constants
 * rather than literal numbers. The bindings shown here accept none of them, since each setVariable
 * returns false.
 */
package ua.com.obribex.obribex;

public class BR {
        /**
         * Id 0 is what BaseObservable.notifyChange sends, meaning every property changed.
         */
        public static final int _all = 0;
        public static final int areSocialLinksVisible = 1;
        public static final int article = 2;
        public static final int city = 3;
        public static final int concern = 4;
        public static final int coordinatesAvailable = 5;
        public static final int coordinatesHidden = 6;
        public static final int haveCoordinates = 7;
        public static final int headerName = 8;
        public static final int id = 9;
        public static final int isFavHidden = 10;
        public static final int isFavourite = 11;
        public static final int isFragmentInViewPager = 12;
        public static final int item = 13;
        public static final int localCity = 14;
        public static final int name = 15;
        public static final int order = 16;
        public static final int profile = 17;
        public static final int promo = 18;
        public static final int promoObject = 19;
        public static final int rate = 20;
        public static final int rubric = 21;
        public static final int selectedState = 22;
        public static final int shop = 23;
        public static final int shopClass = 24;
        public static final int textAddressClickableBackground = 25;
        public static final int textAddressWhiteBackground = 26;
}
