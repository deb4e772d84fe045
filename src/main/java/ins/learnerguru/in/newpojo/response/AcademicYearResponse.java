package ins.learnerguru.in.newpojo.response;

import ins.learnerguru.in.newpojo.response.CommonResponse.AcademicYear;

import java.util.List;

/**
 * Envelope whose data is a list of AcademicYear.
 */
public class AcademicYearResponse extends LGResponse {

    private List<AcademicYear> data;

    public List<AcademicYear> getData() {
        return data;
    }
}
