package io.element.android.libraries.appupdate;

// Exception carrying an update failure category
public final class UpdateException extends Exception {
    public final UpdateProblem problem;

    public UpdateException(UpdateProblem problem) {
        // The message is the enum name, such as DOWNLOAD; read problem rather than parsing the
        // message.
        super(problem.name());
        this.problem = problem;
    }
}
