package ins.learnerguru.in.newpojo.response;

import ins.learnerguru.in.newpojo.response.CommonResponse.AcademicCalendar;

import java.util.List;

/**
 * Envelope whose data is a list of AcademicCalendar.
 */
public class CalendarResponse extends LGResponse {

    private List<AcademicCalendar> data;

    public List<AcademicCalendar> getData() {
        return data;
    }
}
