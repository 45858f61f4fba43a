/*
 * Script function value that binds its arguments into a fresh child of its captured scope and then
 * runs its statements in order. Parameter names are stored as strings. The copy constructor, used
 * by copy, duplicates both lists but shares the same closure scope object.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LambdaFunction extends NamedFunction implements ScriptCallable {
    public final List statements;
    public Scope closureScope;
    public final List parameterNames;

    public LambdaFunction(LambdaFunction lambdaFunction) {
        super(lambdaFunction.name);
        this.parameterNames = new ArrayList(lambdaFunction.parameterNames.size());
        this.parameterNames.addAll(lambdaFunction.parameterNames);
        this.statements = new ArrayList<ScriptValue>(lambdaFunction.statements.size());
        this.statements.addAll(lambdaFunction.statements);
        this.closureScope = lambdaFunction.closureScope;
    }

    @Override
    public final ScriptValue invoke(Scope callerScope, List arguments) {
        // Each call declares its parameters in a child of closureScope rather than in closureScope
        // itself.
        Scope scope = this.closureScope.createChild();
        for (int i = 0; i < this.parameterNames.size(); i++) {
            // Arguments are evaluated in the caller's scope. Missing arguments become UNDEFINED
            // and extra ones are never evaluated; for example, two parameters with one argument
            // bind the second parameter to UNDEFINED.
            if (i < arguments.size()) {
                scope.declare((String) this.parameterNames.get(i), callerScope.evaluate((ScriptValue) arguments.get(i)));
            } else {
                scope.declare((String) this.parameterNames.get(i), ScriptValue.UNDEFINED);
            }
        }
        for (ScriptValue statement : (List<ScriptValue>) this.statements) {
            ScriptValue result = scope.evaluate(statement);
            if (result instanceof ControlSignal) {
                result = scope.evaluate(statement);
            }
            // The first ReturnSignal ends the call with its value, and the remaining statements
            // are skipped.
            if (result instanceof ReturnSignal) {
                return ((ReturnSignal) result).getValue();
            }
        }
        // Running past the last statement, or having no statements at all, yields UNDEFINED.
        return ScriptValue.UNDEFINED;
    }

    @Override
    public final ScriptValue copy() {
        return new LambdaFunction(this);
    }

    /**
     * Each parameter is turned into a name with stringValue, and the statements are copied into a
     * new list owned by this function.
     */
    public LambdaFunction(String name, List parameters, List statements, Scope closureScope) {
        super(name);
        this.parameterNames = new ArrayList();
        this.closureScope = closureScope;
        if (!parameters.isEmpty()) {
            Iterator it = parameters.iterator();
            while (it.hasNext()) {
                this.parameterNames.add(((ScriptValue) it.next()).stringValue());
            }
        }
        this.statements = new ArrayList(statements);
    }
}
