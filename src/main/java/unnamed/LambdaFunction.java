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
        ArrayList arrayList = new ArrayList(lambdaFunction.parameterNames.size());
        this.parameterNames = arrayList;
        arrayList.addAll(lambdaFunction.parameterNames);
        ArrayList<ScriptValue> arrayList2 = new ArrayList(lambdaFunction.statements.size());
        this.statements = arrayList2;
        arrayList2.addAll(lambdaFunction.statements);
        this.closureScope = lambdaFunction.closureScope;
    }

    @Override
    public final ScriptValue invoke(Scope callerScope, List list) {
        Scope scope = this.closureScope.createChild();
        for (int i = 0; i < this.parameterNames.size(); i++) {
            if (i < list.size()) {
                scope.declare((String) this.parameterNames.get(i), callerScope.evaluate((ScriptValue) list.get(i)));
            } else {
                scope.declare((String) this.parameterNames.get(i), ScriptValue.UNDEFINED);
            }
        }
        for (ScriptValue statement : (List<ScriptValue>) this.statements) {
            ScriptValue result = scope.evaluate(statement);
            if (result instanceof ControlSignal) {
                result = scope.evaluate(statement);
            }
            if (result instanceof ReturnSignal) {
                return ((ReturnSignal) result).getValue();
            }
        }
        return ScriptValue.UNDEFINED;
    }

    @Override
    public final ScriptValue copy() {
        return new LambdaFunction(this);
    }

    public LambdaFunction(String str, List list, List list2, Scope scope) {
        super(str);
        this.parameterNames = new ArrayList();
        this.closureScope = scope;
        if (!list.isEmpty()) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                this.parameterNames.add(((ScriptValue) it.next()).stringValue());
            }
        }
        this.statements = new ArrayList(list2);
    }
}
