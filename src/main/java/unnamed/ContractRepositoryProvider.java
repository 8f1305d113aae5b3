/*
 * Builds the contract module's ContractRepository from a ContractApi created by RetrofitClient and
 * the LocalDataSource instance. Because ContractRemoteDataSource keeps its first instance, the
 * ContractApi created on later calls goes unused.
 */
package unnamed;

import me.goldze.mvvmhabit.data.LocalDataSource;

public class ContractRepositoryProvider {

    public static ContractRepository provideContractRepository() {
        // The contract module's repository passes every call to the ContractApi-backed remote source.
        return ContractRepository.getInstance(ContractRemoteDataSource.getInstance(RetrofitClient.getInstance().create(ContractApi.class)), LocalDataSource.getInstance());
    }
}
