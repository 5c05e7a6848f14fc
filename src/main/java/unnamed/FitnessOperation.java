/*
 * Serves as a common base for operations: its constructor passes Fitness.DQ and the
 * GoogleApiClient to BaseImplementation.a, fixing the client type to lu and leaving the result
 * type R open.
 */
package unnamed;

import com.google.android.gms.common.api.BaseImplementation;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.internal.lu;

public abstract class FitnessOperation<R extends Result> extends BaseImplementation.a<R, lu> {
    public FitnessOperation(GoogleApiClient googleApiClient) {
        super(Fitness.DQ, googleApiClient);
    }
}
