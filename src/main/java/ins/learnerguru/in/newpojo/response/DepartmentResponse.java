package ins.learnerguru.in.newpojo.response;

import ins.learnerguru.in.newpojo.response.CommonResponse.Departments;

import java.util.List;

/**
 * Envelope whose data is a list of Departments.
 */
public class DepartmentResponse extends LGResponse {

    private List<Departments> data;

    public List<Departments> getData() {
        return data;
    }
}
