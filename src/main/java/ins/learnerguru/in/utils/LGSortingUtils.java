/*
 * Sorts attendance, hourly attendance, user-mapping and mark lists in place with Collections.sort
 * and returns the same list instance; one method instead builds a new list filtered by gender.
 * Name comparators build a key from the trimmed, lower-cased first name followed directly by the
 * last name, with null or empty parts treated as empty. Registration comparators order by key
 * length first and then by text. Comparators dereference the nested user objects without null
 * checks, so each element must carry them, and because Collections.sort is stable, equal keys keep
 * their incoming order.
 */
package ins.learnerguru.in.utils;

import android.os.Build;
import android.util.Log;

import ins.learnerguru.in.newpojo.response.CommonResponse.Mark;
import ins.learnerguru.in.newpojo.response.CommonResponse.UserMapping;
import ins.learnerguru.in.newpojo.response.GetAttendanceData;
import ins.learnerguru.in.newpojo.response.GetHourlyAttendanceData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

public class LGSortingUtils {
    final static String TAG = LGSortingUtils.class.getCanonicalName();


    /**
     * Key example: first name " Ann" and last name "Lee " give "annlee". So "Ann Lee" and "Annl
     * Ee" compare equal and keep their input order.
     */
    public static List<GetAttendanceData> sortingByNameAToZAttendance(List<GetAttendanceData> list) {
        Log.d(TAG, "SORT BY NAME A TO Z");
        Collections.sort(list, (o1, o2) -> {
            String string1 = "";
            string1 += (o1.getUser().getUsers().getF_name() == null || o1.getUser().getUsers().getF_name().isEmpty()) ? "" : o1.getUser().getUsers().getF_name();
            // The first name is normalized before the last name is appended, and the last name is
            // trimmed on its own, so spaces around either part never reach the key.
            string1 = string1.trim().toLowerCase();
            string1 += ((o1.getUser().getUsers().getL_name() == null || o1.getUser().getUsers().getL_name().isEmpty()) ? "" : o1.getUser().getUsers().getL_name()).trim().toLowerCase();
            String string2 = "";
            string2 += (o2.getUser().getUsers().getF_name() == null || o2.getUser().getUsers().getF_name().isEmpty()) ? "" : o2.getUser().getUsers().getF_name();
            string2 = string2.trim().toLowerCase();
            string2 += ((o2.getUser().getUsers().getL_name() == null || o2.getUser().getUsers().getL_name().isEmpty()) ? "" : o2.getUser().getUsers().getL_name()).trim().toLowerCase();
            return string1.compareTo(string2);
        });
        return list;
    }

    /**
     * Comparing length before content makes number-like values sort by size: "r9" (length 2) comes
     * before "r10" (length 3), even though "r10" is smaller as text.
     */
    public static List<GetAttendanceData> sortingByRegistrationNoAttendance(List<GetAttendanceData> list) {
        Log.d(TAG, "SORT BY USER TYPE");
        Collections.sort(list, (o1, o2) -> {
            String regNo1 = "";
            regNo1 += (o1.getUser().getUsers().getReg_no() == null || o1.getUser().getUsers().getReg_no().isEmpty()) ? "" : o1.getUser().getUsers().getReg_no();
            regNo1 = regNo1.trim().toLowerCase();
            String regNo2 = "";
            regNo2 += (o2.getUser().getUsers().getReg_no() == null || o2.getUser().getUsers().getReg_no().isEmpty()) ? "" : o2.getUser().getUsers().getReg_no();
            regNo2 = regNo2.trim().toLowerCase();
            // A missing number becomes the empty key of length 0, so entries without a
            // registration number sort first.
            if (regNo1.length() != regNo2.length()) {
                return regNo1.length() - regNo2.length();
            } else {
                return regNo1.compareTo(regNo2);
            }
        });
        return list;
    }

    /**
     * Uses the same name key and ascending order as sortingByNameAToZAttendance, applied to hourly
     * attendance rows.
     */
    public static List<GetHourlyAttendanceData> sortingByNameAToZHourlyAttendance(List<GetHourlyAttendanceData> list) {
        Log.d(TAG, "SORT BY USER TYPE");
        Collections.sort(list, (o1, o2) -> {
            String string1 = "";
            string1 += (o1.getUser().getUsers().getF_name() == null || o1.getUser().getUsers().getF_name().isEmpty()) ? "" : o1.getUser().getUsers().getF_name();
            string1 = string1.trim().toLowerCase();
            string1 += ((o1.getUser().getUsers().getL_name() == null || o1.getUser().getUsers().getL_name().isEmpty()) ? "" : o1.getUser().getUsers().getL_name()).trim().toLowerCase();
            String string2 = "";
            string2 += (o2.getUser().getUsers().getF_name() == null || o2.getUser().getUsers().getF_name().isEmpty()) ? "" : o2.getUser().getUsers().getF_name();
            string2 = string2.trim().toLowerCase();
            string2 += ((o2.getUser().getUsers().getL_name() == null || o2.getUser().getUsers().getL_name().isEmpty()) ? "" : o2.getUser().getUsers().getL_name()).trim().toLowerCase();
            return string1.compareTo(string2);
        });
        return list;
    }

    /**
     * Uses the same length-then-text order as sortingByRegistrationNoAttendance, so an empty
     * number still sorts first.
     */
    public static List<GetHourlyAttendanceData> sortingByRegistrationNoHourlyAttendance(List<GetHourlyAttendanceData> list) {
        Log.d(TAG, "SORT BY USER TYPE");
        Collections.sort(list, (o1, o2) -> {
            String regNo1 = "";
            regNo1 += (o1.getUser().getUsers().getReg_no() == null || o1.getUser().getUsers().getReg_no().isEmpty()) ? "" : o1.getUser().getUsers().getReg_no();
            regNo1 = regNo1.trim().toLowerCase();
            String regNo2 = "";
            regNo2 += (o2.getUser().getUsers().getReg_no() == null || o2.getUser().getUsers().getReg_no().isEmpty()) ? "" : o2.getUser().getUsers().getReg_no();
            regNo2 = regNo2.trim().toLowerCase();
            if (regNo1.length() != regNo2.length()) {
                return regNo1.length() - regNo2.length();
            } else {
                return regNo1.compareTo(regNo2);
            }
        });
        return list;
    }


    /**
     * Ascending by the concatenated lower-cased name key, read here through getUsers() on each
     * mapping.
     */
    public static List<UserMapping> sortingByNameAToZ(List<UserMapping> list) {
        Log.d(TAG, "SORT BY NAME A TO Z");
        Collections.sort(list, (o1, o2) -> {
            String string1 = "";
            string1 += (o1.getUsers().getF_name() == null || o1.getUsers().getF_name().isEmpty()) ? "" : o1.getUsers().getF_name();
            string1 = string1.trim().toLowerCase();
            string1 += ((o1.getUsers().getL_name() == null || o1.getUsers().getL_name().isEmpty()) ? "" : o1.getUsers().getL_name()).trim().toLowerCase();
            String string2 = "";
            string2 += (o2.getUsers().getF_name() == null || o2.getUsers().getF_name().isEmpty()) ? "" : o2.getUsers().getF_name();
            string2 = string2.trim().toLowerCase();
            string2 += ((o2.getUsers().getL_name() == null || o2.getUsers().getL_name().isEmpty()) ? "" : o2.getUsers().getL_name()).trim().toLowerCase();
            return string1.compareTo(string2);
        });
        return list;
    }

    /**
     * Reverse of sortingByNameAToZ: the comparison swaps its operands, so "zoe" precedes "adam".
     * Ties still keep their input order because only the sign flips.
     */
    public static List<UserMapping> sortingByNameZToA(List<UserMapping> list) {
        Log.d(TAG, "SORT BY NAME Z TO A");
        Collections.sort(list, (o1, o2) -> {
            String string1 = "";
            string1 += (o1.getUsers().getF_name() == null || o1.getUsers().getF_name().isEmpty()) ? "" : o1.getUsers().getF_name();
            string1 = string1.trim().toLowerCase();
            string1 += ((o1.getUsers().getL_name() == null || o1.getUsers().getL_name().isEmpty()) ? "" : o1.getUsers().getL_name()).trim().toLowerCase();
            String string2 = "";
            string2 += (o2.getUsers().getF_name() == null || o2.getUsers().getF_name().isEmpty()) ? "" : o2.getUsers().getF_name();
            string2 = string2.trim().toLowerCase();
            string2 += ((o2.getUsers().getL_name() == null || o2.getUsers().getL_name().isEmpty()) ? "" : o2.getUsers().getL_name()).trim().toLowerCase();
            return string2.compareTo(string1);
        });
        return list;
    }

    /**
     * Returns a new list and leaves mainList unchanged. The match ignores case, so "male" keeps
     * entries stored as "Male".
     */
    public static List<UserMapping> filterGender(String gender, List<UserMapping> mainList) {
        List<UserMapping> filteredlist = new ArrayList<>();
        // Streams need API 24 (N), so earlier devices take the explicit loop below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            filteredlist = mainList
                    .stream()
                    .filter(ei -> gender.equalsIgnoreCase(ei.getUsers() != null && ei.getUsers().getGender() != null ? ei.getUsers().getGender() : ""))
                    .collect(Collectors.toList());
        } else {
            for (UserMapping userMapping : mainList) {
                // Entries with no user, or with a missing or empty gender, are skipped before the
                // case-insensitive comparison.
                if (userMapping.getUsers() != null && userMapping.getUsers().getGender() != null && !userMapping.getUsers().getGender().isEmpty()
                        && userMapping.getUsers().getGender().equalsIgnoreCase(gender)) {
                    filteredlist.add(userMapping);
                }
            }

        }
        return filteredlist;
    }

    /**
     * Ascending by user type id via subtraction: ids 3 and 1 give 3 - 1 = 2, a positive result, so
     * id 1 is placed first.
     */
    public static List<UserMapping> sortingByUserType(List<UserMapping> list) {
        Log.d(TAG, "SORT BY USER TYPE");
        Collections.sort(list, (o1, o2) -> o1.getUser_type_id() - o2.getUser_type_id());
        return list;
    }

    public static List<UserMapping> sortingByDesiginationOrderBy(List<UserMapping> list) {
        Log.d(TAG, "SORT BY USER TYPE");
        // Ascending by designation order_by; each element must have a designation object.
        Collections.sort(list, (o1, o2) -> o1.getDesignations().getOrder_by() - o2.getDesignations().getOrder_by());
        return list;
    }

    /**
     * Groups by designation order_by ascending. Within equal order_by values it falls back to the
     * A-to-Z name key.
     */
    public static List<UserMapping> sortingByDesiginationOrderByAndAlphabetAToZ(List<UserMapping> list) {
        Log.d(TAG, "SORT BY USER TYPE");
        Collections.sort(list, (o1, o2) -> {
            int value = o1.getDesignations().getOrder_by() - o2.getDesignations().getOrder_by();
            if (value == 0) {
                String string1 = "";
                string1 += (o1.getUsers().getF_name() == null || o1.getUsers().getF_name().isEmpty()) ? "" : o1.getUsers().getF_name();
                string1 = string1.trim().toLowerCase();
                string1 += ((o1.getUsers().getL_name() == null || o1.getUsers().getL_name().isEmpty()) ? "" : o1.getUsers().getL_name()).trim().toLowerCase();
                String string2 = "";
                string2 += (o2.getUsers().getF_name() == null || o2.getUsers().getF_name().isEmpty()) ? "" : o2.getUsers().getF_name();
                string2 = string2.trim().toLowerCase();
                string2 += ((o2.getUsers().getL_name() == null || o2.getUsers().getL_name().isEmpty()) ? "" : o2.getUsers().getL_name()).trim().toLowerCase();
                return string1.compareTo(string2);
            } else
                return value;
        });
        return list;
    }

    /**
     * Length-then-text order on the registration number, read through getUsers() of each mapping.
     */
    public static List<UserMapping> sortingByRegistrationNo(List<UserMapping> list) {
        Collections.sort(list, (o1, o2) -> {
            String regNo1 = "";
            regNo1 += (o1.getUsers().getReg_no() == null || o1.getUsers().getReg_no().isEmpty()) ? "" : o1.getUsers().getReg_no();
            regNo1 = regNo1.trim().toLowerCase();
            String regNo2 = "";
            regNo2 += (o2.getUsers().getReg_no() == null || o2.getUsers().getReg_no().isEmpty()) ? "" : o2.getUsers().getReg_no();
            regNo2 = regNo2.trim().toLowerCase();
            if (regNo1.length() != regNo2.length()) {
                return regNo1.length() - regNo2.length();
            } else {
                return regNo1.compareTo(regNo2);
            }
        });
        return list;
    }

    /**
     * Same A-to-Z name key as the user-mapping sort, applied to marks through their users.
     */
    public static List<Mark> sortingMarkByNameAToZ(List<Mark> list) {
        Log.d(TAG, "SORT Mark BY NAME A TO Z");
        Collections.sort(list, (o1, o2) -> {
            String string1 = "";
            string1 += (o1.getUsers().getF_name() == null || o1.getUsers().getF_name().isEmpty()) ? "" : o1.getUsers().getF_name();
            string1 = string1.trim().toLowerCase();
            string1 += ((o1.getUsers().getL_name() == null || o1.getUsers().getL_name().isEmpty()) ? "" : o1.getUsers().getL_name()).trim().toLowerCase();
            String string2 = "";
            string2 += (o2.getUsers().getF_name() == null || o2.getUsers().getF_name().isEmpty()) ? "" : o2.getUsers().getF_name();
            string2 = string2.trim().toLowerCase();
            string2 += ((o2.getUsers().getL_name() == null || o2.getUsers().getL_name().isEmpty()) ? "" : o2.getUsers().getL_name()).trim().toLowerCase();
            return string1.compareTo(string2);
        });
        return list;
    }

    /**
     * Orders marks the way sortingByRegistrationNo orders mappings: "7" comes before "12" because
     * the shorter key wins before any text comparison.
     */
    public static List<Mark> sortingMarkByRegistrationNo(List<Mark> list) {
        Collections.sort(list, (o1, o2) -> {
            String regNo1 = "";
            regNo1 += (o1.getUsers().getReg_no() == null || o1.getUsers().getReg_no().isEmpty()) ? "" : o1.getUsers().getReg_no();
            regNo1 = regNo1.trim().toLowerCase();
            String regNo2 = "";
            regNo2 += (o2.getUsers().getReg_no() == null || o2.getUsers().getReg_no().isEmpty()) ? "" : o2.getUsers().getReg_no();
            regNo2 = regNo2.trim().toLowerCase();
            if (regNo1.length() != regNo2.length()) {
                return regNo1.length() - regNo2.length();
            } else {
                return regNo1.compareTo(regNo2);
            }
        });
        return list;
    }

    /**
     * Sorts by designation order_by ascending. Within one order_by it sorts by joining date,
     * newest first, with undated entries placed ahead of dated ones.
     */
    public static List<UserMapping> sortingByDateOfJoining(List<UserMapping> list) {
        Log.d(TAG, "SORT BY DATE OF JOINING");
        Collections.sort(list, (o1, o2) -> {
            boolean ascending = true;
            // The operands are reversed here and the result is negated on return, since ascending
            // is always true, so the net order is ascending. Example: order_by 1 against 3 gives 3
            // - 1 = 2, negated to -2, which places order_by 1 first.
            int value = o2.getDesignations().getOrder_by() - o1.getDesignations().getOrder_by();
            if (value == 0) {
                String string1 = "";
                string1 += (o1.getUsers().getDate_of_joining() == null || o1.getUsers().getDate_of_joining().isEmpty()) ? "" : o1.getUsers().getDate_of_joining();
                string1 = string1.trim();
                String string2 = "";
                string2 += (o2.getUsers().getDate_of_joining() == null || o2.getUsers().getDate_of_joining().isEmpty()) ? "" : o2.getUsers().getDate_of_joining();
                string2 = string2.trim();
                // Dates are parsed with a 12-hour pattern that carries an AM/PM marker. When
                // LGDateUtils.getDate returns null, the entry is treated as undated below.
                Date date1 = LGDateUtils.getDate(string1, "yyyy-MM-dd hh:mm:ss a");
                Date date2 = LGDateUtils.getDate(string2, "yyyy-MM-dd hh:mm:ss a");
                if ((date1 != null) && (date2 != null)) {
                    // For two dates this result is negated on return, so a later joining date
                    // sorts before an earlier one.
                    value = date1.compareTo(date2);
                } else {
                    // If only o2 has a date, value 1 is negated to -1 and the undated o1 goes
                    // first. If only o1 has a date, the undated o2 goes first, and with neither
                    // they tie.
                    if (date2 != null)
                        value = ascending ? 1 : -1;
                    else if (date1 != null)
                        value = ascending ? -1 : 1;
                    else
                        value = 0;
                }
            }
            return (ascending ? value * -1 : value);
        });
        return list;
    }
}
